/*
 * Builds one multipart POST per log file to a fixed log-upload endpoint. Each request carries the
 * app token as a parameter and a Basic Authorization header made from the user name and secret.
 * Each request is then passed to the NetworkManager together with an UploadCallback built from
 * this uploader and that request.
 */
package app.logs;

import android.util.Base64;

import com.instabug.library.networkv2.NetworkManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

import app.api.UploadCallback;
import capability.CapabilityProvider;
import network.FilePart;
import network.HttpRequest;
import network.NameValuePair;

public final class LogUploader {

    public static LogUploader instance;

    public CapabilityProvider capabilityProvider;
    public final HttpRequest.Callbacks uploadRequest;
    public final NetworkManager networkManager;

    public LogUploader(NetworkManager networkManager, CapabilityProvider capabilityProvider, LogsSyncManager uploadRequest) {
        this.networkManager = networkManager;
        this.uploadRequest = uploadRequest;
        this.capabilityProvider = capabilityProvider;
    }

    /**
     * An empty list sends nothing. If the UTF-8 encoding throws, the files after the current one
     * are skipped, while the earlier ones have already been passed to the network manager.
     */
    public final void uploadLogs(String secret, String userName, String token, List<File> files) throws UnsupportedEncodingException {
        for (File file : files) {
            CapabilityProvider provider = this.capabilityProvider;
            provider.getClass();
            HttpRequest.Builder httpRequestBuilder = new HttpRequest.Builder();
            httpRequestBuilder.url = "https://api.instabug.com/sdklogs/upload";
            httpRequestBuilder.method = "POST";
            FilePart filePart = new FilePart("log_file", file.getName(), file.getAbsolutePath(), "file");
            httpRequestBuilder.filePart = filePart;

            String appToken = token;
            httpRequestBuilder.addParameter(new NameValuePair<>("app_token", appToken));
            // A null secret or user name becomes the literal text null, so the header is still
            // built. For example, user ab with a null secret encodes ab:null.
            String secret1 = "null";
            if (secret != null) {
                secret1 = secret;
            }

            String userName1 = "null";
            if (userName != null) {
                userName1 = userName;
            }

            // Basic auth header: base64("user:secret") without line wrapping
            httpRequestBuilder.addHeader(new NameValuePair<>("Authorization", "Basic ".concat(Base64.encodeToString(userName1.concat(":").concat(secret1).getBytes("UTF-8"), 2))));
            HttpRequest request = new HttpRequest(httpRequestBuilder);
            UploadCallback callback = new UploadCallback(1, this, request);
            this.networkManager.doRequest("CORE", 2, request, callback);
        }
    }
}
