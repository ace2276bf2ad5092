package network;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A request to the SDK's backend: a full url, or an endpoint under the backend's base url.
 */
public class HttpRequest {
    public final String url;
    public final String endpoint;
    public final String method;
    public final int type;
    public final FilePart filePart;
    public final File downloadFile;
    public final List<NameValuePair> parameters;
    public final List<NameValuePair> headers;

    public HttpRequest(Builder builder) {
        this.url = builder.url;
        this.endpoint = builder.endpoint;
        this.method = builder.method;
        this.type = builder.type;
        this.filePart = builder.filePart;
        this.downloadFile = builder.downloadFile;
        this.parameters = new ArrayList<>(builder.parameters);
        this.headers = new ArrayList<>(builder.headers);
    }

    /** What the network manager tells the request's sender. */
    public interface FeatureSet {
        void onSuccess(Object response);

        void onError(Object error);
    }

    public interface Callbacks extends FeatureSet {
    }

    public static class Builder {
        public String url;
        public String endpoint;
        public String method = "GET";
        public int type;
        public FilePart filePart;
        public File downloadFile;
        public final List<NameValuePair> parameters = new ArrayList<>();
        public final List<NameValuePair> headers = new ArrayList<>();

        public Builder addParameter(NameValuePair parameter) {
            parameters.add(parameter);
            return this;
        }

        public Builder addHeader(NameValuePair header) {
            headers.add(header);
            return this;
        }
    }
}
