/*
 * Passes the network layer's untyped results to a ResponseCallback: a success is cast to
 * RequestResponse, and an error that is not a Throwable is wrapped in an Exception holding its
 * text.
 */
package app.chat;

import callbacks.ResponseCallback;

import com.instabug.library.networkv2.RequestResponse;

import network.HttpRequest;

/**
 * Hands the network manager's outcome of a chats request to its sender's callback.
 */
final class ProgressConfig implements HttpRequest.FeatureSet {
    private final ResponseCallback callback;

    ProgressConfig(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        callback.onSucceeded((RequestResponse) response);
    }

    @Override
    public void onError(Object error) {
        callback.onFailed(error instanceof Throwable ? (Throwable) error : new Exception(String.valueOf(error)));
    }
}
