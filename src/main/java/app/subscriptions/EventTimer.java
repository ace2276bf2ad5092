package app.subscriptions;

/** A subscription to an event source; cancel ends it. */
public interface EventTimer {
    void cancel();
}
