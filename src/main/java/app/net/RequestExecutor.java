package app.net;

import com.instabug.library.networkv2.RequestResponse;

import java.net.HttpURLConnection;

import network.HttpRequest;

/** Executes an HTTP request on the given connection. */
public interface RequestExecutor {

    /**
     * Runs the request over a connection the caller supplies and returns its response.
     */
    RequestResponse execute(HttpURLConnection httpURLConnection, HttpRequest request);

}
