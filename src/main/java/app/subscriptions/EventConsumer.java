package app.subscriptions;

/** Hears the events of a source it subscribed to. */
public interface EventConsumer {
    void onEvent(Object event);
}
