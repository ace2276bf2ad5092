package config;

/**
 * The SDK's run-time state for this process that more than one feature reads, one instance.
 */
public final class ConfigProvider {
    private static ConfigProvider instance;

    /** Whether a screen recording is still being encoded: another one can't start until it is done. */
    public volatile boolean encoderBusy;

    public static synchronized ConfigProvider getInstance() {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }
}
