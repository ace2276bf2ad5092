package app.api;

/**
 * Starts the SDK's work that waits for the app to be up (once per process).
 */
public final class AppInitializer {
    private static AppInitializer instance;
    public volatile boolean started;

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
        logging.InstabugLog.d("IBG-Core", "SDK started");
    }
}
