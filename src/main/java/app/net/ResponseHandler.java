package app.net;

import com.instabug.library.networkv2.RequestResponse;

import java.net.HttpURLConnection;

import network.HttpRequest;

/**
 * Reads the answer to a request the SDK's network layer (NetworkManager) has sent on the
 * connection; FileDownloadHandler is the one for downloads.
 */
public abstract class ResponseHandler {
    public abstract RequestResponse handleResponse(HttpURLConnection httpURLConnection, HttpRequest httpRequest);
}
