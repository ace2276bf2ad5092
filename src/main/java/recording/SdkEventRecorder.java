package recording;

import storage.EventStore;

/**
 * Keeps the SDK's usage-event store (events.EventDispatcher reads it) and whether recording is on
 * (the diagnostics configuration's "sdk_events", events.EventsJsonReader).
 */
public final class SdkEventRecorder {
    public static final SdkEventRecorder instance = new SdkEventRecorder();
    public static final SdkEventRecorder INSTANCE = instance;
    /** Held while a configuration reader of the recorder is made. */
    public static final Object lock = new Object();

    private final EventStore store = new EventStore();
    private final Settings settings = new Settings();

    public EventStore getStore() {
        return store;
    }

    public Settings getSettings() {
        return settings;
    }

    /** On unless the diagnostics configuration turned it off. */
    public static final class Settings {
        private volatile boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
