/*
 * Decides whether a user-attributes sync is due and, if it is, sends it. run reads the last-sync
 * time and the TTL from the syncer's preference store and compares them with the current time.
 * Only when the elapsed time exceeds the TTL and a request is present does it pass the request to
 * the syncer's NetworkManager. A kind-2 ResultDispatcher handles the reply and reports to the
 * listener.
 */
package app.attributes;

import com.instabug.library.networkv2.NetworkManager;

import network.HttpRequest;
import network.HttpRequest.FeatureSet;

public final class AttributeSyncTask implements Runnable {
    public final AttributeSyncer syncer;
    public final HttpRequest request;
    public final FeatureSet listener;

    @Override
    public final void run() {
        final AttributeSyncer attributeProvider = syncer;
        final HttpRequest request = this.request;
        final FeatureSet listener = this.listener;
        final long localTimestamp =
                com.instabug.library.util.TimeUtils.currentTimeMillis();
        final long remoteTimestamp =
                attributeProvider.prefsStore.readLong(
                        "key_user_attrs_last_sync");
        final long timeDelta =
                localTimestamp
                        - remoteTimestamp;
        final long cachePolicy =
                attributeProvider.prefsStore.readLong(
                        "key_user_attrs_ttl");
        // readLong gives 0 when preferences are unavailable, so the delta is then the current time
        // and beats a TTL of 0. For example, last sync 1000, TTL 60000 and now 50000 give a delta
        // of 49000, so nothing is sent.
        if (timeDelta > cachePolicy && request != null) {
            final NetworkManager dispatcher =
                    attributeProvider.networkManager;
            final String taskName = "CORE";
            final int priority = 1;
            dispatcher.doRequest(
                    taskName,
                    priority,
                    request,
                    new app.dispatch2.ResultDispatcher(2, attributeProvider, listener));
        }
    }

    public AttributeSyncTask(AttributeSyncer syncer, HttpRequest request, RatingAccessibilityProvider callback) {
        this.syncer = syncer;
        this.request = request;
        listener = callback;
    }
}
