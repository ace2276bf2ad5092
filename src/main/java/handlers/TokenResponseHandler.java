package handlers;

import network.HttpRequest;
import requests.ResultCallback;

/**
 * Hands the outcome of the push token request to its callback.
 */
public final class TokenResponseHandler implements HttpRequest.FeatureSet {
    public final ResultCallback callback;

    public TokenResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(Object error) {
        callback.onError(error);
    }
}
