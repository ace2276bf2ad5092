/*
 * Resolves each request's url against the configured host and opens an HttpURLConnection.
 * Parameters go out as a query string, as a form body or as multipart parts. The status, headers
 * and body are read into a RequestResponse. doRequestOnSameThread maps the outcome: 429 becomes a
 * RateLimitedException carrying Retry-After, any other code of 400 or above becomes an
 * IOException, and anything else counts as success. doRequest runs that same step on a per-feature
 * executor, while perform is the raw step that throws IOException.
 */
package com.instabug.library.networkv2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.net.ConnectionHeaders;
import app.net.FileDownloadHandler;
import app.threads.BackgroundExecutor;
import instabug.config.InstabugConfig;
import network.FilePart;
import network.HttpRequest;
import network.NameValuePair;

/**
 * Sends the SDK's requests, one feature's requests at a time, and tells the sender the outcome.
 * The backend's host comes from the "instabug-domain" setting (InstabugConfig) when it is set,
 * in place of the host the code names.
 */
public class NetworkManager {
    public static final String DEFAULT_HOST = "https://api.instabug.com";
    public static final int REQUEST_NORMAL = 1;
    public static final int REQUEST_MULTIPART = 2;

    /** The url the request goes to, with the configured host in place of the named one. */
    public static String resolveUrl(HttpRequest request) {
        String domain = InstabugConfig.instabugDomain;
        // When the domain is null, the default host is used.
        String host = domain == null ? DEFAULT_HOST : domain;
        String url = request.url;
        if (url == null) {
            // With no full url, the address is built from the host, "/api/sdk/v3" and the
            // endpoint. An endpoint of "/bugs" gives DEFAULT_HOST followed by "/api/sdk/v3/bugs";
            // a null endpoint gives only the base.
            return host + "/api/sdk/v3" + (request.endpoint == null ? "" : request.endpoint);
        }
        // A url that begins with DEFAULT_HOST keeps its path and query but takes the configured
        // host in its place. Any other url is used unchanged.
        return url.startsWith(DEFAULT_HOST) ? host + url.substring(DEFAULT_HOST.length()) : url;
    }

    /** Queues the request on the feature's executor; the callback hears of it there. */
    public void doRequest(String feature, int type, HttpRequest request, HttpRequest.FeatureSet callback) {
        // The callback runs on the executor's thread, not the caller's.
        BackgroundExecutor.getExecutor("IBG-network-" + feature).execute(() -> doRequestOnSameThread(type, request, callback));
    }

    /** Runs the request on the calling thread; the callback hears of it there. */
    public void doRequestOnSameThread(int type, HttpRequest request, HttpRequest.FeatureSet callback) {
        try {
            RequestResponse response = perform(type, request);
            // 429 is checked first, so it does not fall into the general failure branch below.
            if (response.getResponseCode() == 429) {
                callback.onError(new RateLimitedException(retryAfter(response)));
            } else if (response.getResponseCode() >= 400) {
                callback.onError(new IOException("Request " + request.method + " " + resolveUrl(request) + " failed: " + response));
            } else {
                callback.onSuccess(response);
            }
        } catch (IOException e) {
            // Only IOExceptions reach the callback; runtime exceptions propagate to the thread
            // running the request.
            logging.InstabugLog.e("IBG-Core", "Request failed: " + resolveUrl(request), e);
            callback.onError(e);
        }
    }

    private static int retryAfter(RequestResponse response) {
        String value = response.getHeaders() == null ? null : response.getHeaders().get("Retry-After");
        try {
            // Retry-After is read as whole seconds. A missing header, a blank value or a
            // non-integer value all give 0.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Runs the request on the calling thread. A request with a download file has its body written
     * there (FileDownloadHandler), and that file is the response's body.
     */
    public RequestResponse perform(int type, HttpRequest request) throws IOException {
        String url = resolveUrl(request);
        // Multipart needs both the type and a file part. A multipart type without a file falls
        // back to the form or query path.
        boolean multipart = type == REQUEST_MULTIPART && request.filePart != null;
        String query = encode(request.parameters);
        // GET and DELETE carry their parameters in the url, and every other method carries them in
        // the body. The method name is compared case-sensitively.
        boolean body = !"GET".equals(request.method) && !"DELETE".equals(request.method);
        if (!body && !query.isEmpty()) {
            // A url that already has a query is joined with "&". For example, "…/bugs?x=1" with
            // "a=b" becomes "…/bugs?x=1&a=b".
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(request.method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Accept", "application/json");
            for (NameValuePair header : request.headers) {
                // Request headers are set after Accept, so a request header named Accept overrides
                // the default.
                connection.setRequestProperty(header.key, String.valueOf(header.value));
            }
            if (multipart) {
                writeMultipart(connection, request);
            } else if (body) {
                connection.setDoOutput(true);
                // A body method with no parameters still sends an empty form body.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (request.downloadFile != null) {
                // The download handler builds the response itself. The finally block still
                // disconnects once it returns.
                return new FileDownloadHandler().handleResponse(connection, request);
            }
            RequestResponse response = new RequestResponse();
            response.setResponseCode(connection.getResponseCode());
            response.setHeaders(ConnectionHeaders.read(connection));
            // Codes of 400 or above are read from the error stream, which may be null; the body is
            // then null.
            InputStream in = response.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            response.setResponseBody(in == null ? null : read(in));
            return response;
        } finally {
            // Runs on every path, including exceptions and downloads.
            connection.disconnect();
        }
    }

    private static void writeMultipart(HttpURLConnection connection, HttpRequest request) throws IOException {
        // The boundary comes from the current time, and each request builds its own.
        String boundary = "IBG-" + System.currentTimeMillis();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        FilePart part = request.filePart;
        try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
            for (NameValuePair parameter : request.parameters) {
                out.writeBytes("--" + boundary + "\r\n");
                out.writeBytes("Content-Disposition: form-data; name=\"" + parameter.key + "\"\r\n\r\n");
                // Parameter values are written as UTF-8 bytes, while names and headers go through
                // writeBytes.
                out.write(String.valueOf(parameter.value).getBytes(StandardCharsets.UTF_8));
                out.writeBytes("\r\n");
            }
            out.writeBytes("--" + boundary + "\r\n");
            out.writeBytes("Content-Disposition: form-data; name=\"" + part.name + "\"; filename=\"" + part.fileName + "\"\r\n");
            out.writeBytes("Content-Type: " + part.contentType + "\r\n\r\n");
            try (InputStream in = new BufferedInputStream(new FileInputStream(new File(part.filePath)))) {
                byte[] buffer = new byte[8192];
                int read;
                // The file is streamed in 8 KB chunks, so it is never held in memory whole.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // The closing delimiter ends the multipart body; closing the stream then completes the
            // upload.
            out.writeBytes("\r\n--" + boundary + "--\r\n");
        }
    }

    private static String encode(List<NameValuePair> parameters) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair parameter : parameters) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // String.valueOf turns a null value into "null". URLEncoder turns a space into '+', so
            // key "q" with value "a b" gives "q=a+b".
            sb.append(URLEncoder.encode(parameter.key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(parameter.value), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The body is decoded as UTF-8 whatever charset the server declares, and
            // try-with-resources closes the stream.
            return out.toString("UTF-8");
        }
    }
}
