package mi;

import logging.InstabugLog;
import ma.ActivityRegisterTask;
import network.HttpRequest;

/**
 * Fetches the SDK's enabled features once the SDK is prepared (app.api.SdkCore.prepare); the
 * response is published as the core events features/fetched and featuresFetched
 * (w9.FeatureResponseCallback).
 */
public final class FeatureRequestTask implements HttpRequest.FeatureSet {
    public final FeatureRequestSender sender;

    public FeatureRequestTask(FeatureRequestSender sender) {
        this.sender = sender;
    }

    /** Sends the request; its outcome is logged here. */
    public void fetch() {
        new ActivityRegisterTask(1, this, this).run();
    }

    @Override
    public void onSuccess(Object response) {
        InstabugLog.logDebug("IBG-Core", "Features fetched: " + response);
    }

    @Override
    public void onError(Object error) {
        InstabugLog.e("IBG-Core", "Something went wrong while fetching the features", (Throwable) error);
    }
}
