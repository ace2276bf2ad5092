package app.features;

/**
 * The base of app.util.DefaultConfig: the time it was last set (setTimestamp, from the chat's
 * message sending, app.diagnostics2.MessageEventListener).
 */
public abstract class FeatureStateSubscriber {
    public volatile long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
