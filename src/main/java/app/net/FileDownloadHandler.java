/*
 * Turns an HTTP response into a RequestResponse that holds the status code and headers, and copies
 * the response body into the request's download file. The file object itself becomes the response
 * body. When the request has no download file, nothing is read from the stream and the body is
 * null. Any throwable raised along the way, checked ones included, is rethrown unchanged through
 * sneakyThrow.
 */
package app.net;

import com.instabug.library.networkv2.RequestResponse;

import logging.InstabugLog;
import network.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class FileDownloadHandler extends ResponseHandler {
    @Override // app.net.ResponseHandler
    public final RequestResponse handleResponse(HttpURLConnection httpURLConnection, HttpRequest httpRequest) {
        try {
            RequestResponse requestResponse = new RequestResponse();
            requestResponse.setResponseCode(httpURLConnection.getResponseCode());
            requestResponse.setHeaders(ConnectionHeaders.read(httpURLConnection));
            File file = httpRequest.downloadFile;
            if (file != null) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = httpURLConnection.getInputStream();
                    // Opening the stream creates the file or truncates an existing one, so the
                    // file ends up holding only this response.
                    fileOutputStream = new FileOutputStream(file);
                    // Copies one byte per read call until read returns -1 at end of stream, so the
                    // file receives the body exactly as sent.
                    while (true) {
                        int i = inputStream.read();
                        if (i == -1) {
                            break;
                        } else {
                            fileOutputStream.write(i);
                        }
                    }
                } catch (Throwable th) {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.flush();
                        } catch (IOException e) {
                            InstabugLog.v("IBG-Core", "Error while closing output stream");
                        }
                        try {
                            fileOutputStream.close();
                        } catch (IOException e2) {
                            InstabugLog.v("IBG-Core", "Error while closing output stream");
                        }
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    throw th;
                }
                // On success the same cleanup runs, and since close errors are only logged, the
                // file is still returned.
                try {
                    fileOutputStream.flush();
                } catch (IOException e3) {
                    InstabugLog.v("IBG-Core", "Error while closing output stream");
                }
                try {
                    fileOutputStream.close();
                } catch (IOException e4) {
                    InstabugLog.v("IBG-Core", "Error while closing output stream");
                }
                inputStream.close();
            } else {
                requestResponse.setResponseBody(null);
            }
            // The body is the File object, not its bytes, and stays null when there is no download
            // file.
            requestResponse.setResponseBody(file);
            httpURLConnection.disconnect();
            return requestResponse;
        } catch (Throwable th) {
            // Rethrows the original throwable without wrapping it; the throw keyword only
            // satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T is never checked at runtime, so a checked
        // exception leaves without being declared.
        throw (T) thrown;
    }
}
