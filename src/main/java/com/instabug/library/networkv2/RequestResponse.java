/*
 * Holds one backend answer in three mutable fields filled by setters. Until they are set, the code
 * is 0 and the body and headers are null. The body is an untyped Object, so readers cast it to
 * what they expect.
 */
package com.instabug.library.networkv2;

import java.util.Map;

/**
 * What the SDK's backend answered: the status code, the headers and the body.
 */
public class RequestResponse {
    private int responseCode;
    private Object responseBody;
    private Map<String, String> headers;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Object getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(Object responseBody) {
        this.responseBody = responseBody;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        // Headers are left out of this text.
        return "Response code: " + responseCode + ", body: " + responseBody;
    }
}
