package app.api;

/**
 * Starts the SDK's work that waits for the app to be up (once per process).
 */
public final class AppInitializer {
    private static AppInitializer instance;
    public volatile boolean started;
    /** The app's activity events the SDK hears once started (StateChangeListener); cancel() ends them. */
    public volatile app.subscriptions.EventTimer stateChanges;

    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // From now on the app's activities going to the background hand the SDK's work on.
        stateChanges = app.lifecycle.LifecycleEventSource.instance.subscribe(new StateChangeListener(this));
        logging.InstabugLog.d("IBG-Core", "SDK started");
    }
}
