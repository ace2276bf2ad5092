package mi;

import com.instabug.library.networkv2.NetworkManager;

import network.HttpRequest;

/**
 * Sends the SDK's enabled-features request (GET /features) through its network manager.
 */
public final class FeatureRequestSender {
    public final NetworkManager networkManager;

    public FeatureRequestSender(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    /** The request for the features enabled for this application. */
    public static HttpRequest buildRequest() {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.endpoint = "/features";
        builder.method = "GET";
        return new HttpRequest(builder);
    }
}
