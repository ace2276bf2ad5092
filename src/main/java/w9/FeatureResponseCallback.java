/*
 * Sits between the features request and its caller. A success body is parsed as a JSON object and
 * written back as text, both events are published before the caller sees that text, and errors
 * pass through unchanged.
 */
package w9;

import app.anr.EventPublisher;
import com.instabug.library.networkv2.RequestResponse;
import encryption.EncryptionState;
import mi.FeatureRequestSender;
import network.HttpRequest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hears the enabled-features response: publishes the core events features/fetched and
 * featuresFetched (with the features as JSON text), then tells the request's caller.
 */
public final class FeatureResponseCallback implements HttpRequest.FeatureSet {
    public final FeatureRequestSender sender;
    public final HttpRequest.FeatureSet callback;

    public FeatureResponseCallback(FeatureRequestSender sender, HttpRequest.FeatureSet callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        Object body = ((RequestResponse) response).getResponseBody();
        try {
            // Parsing comes before publishing, so a body that is not a JSON object never publishes
            // an event and reaches onError instead. A null body, read as the text "null", is one
            // such case.
            String features = new JSONObject(String.valueOf(body)).toString();
            EventPublisher.publish(new EncryptionState("features", "fetched"));
            EventPublisher.publish(new EncryptionState("featuresFetched", features));
            callback.onSuccess(features);
        } catch (JSONException e) {
            callback.onError(e);
        }
    }

    @Override
    public void onError(Object error) {
        callback.onError(error);
    }
}
