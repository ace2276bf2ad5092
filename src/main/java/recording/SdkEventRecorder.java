package recording;

import storage.EventStore;

/** Keeps the SDK's usage-event store (events.EventDispatcher reads it). */
public final class SdkEventRecorder {
    public static final SdkEventRecorder instance = new SdkEventRecorder();

    private final EventStore store = new EventStore();

    public EventStore getStore() {
        return store;
    }
}
