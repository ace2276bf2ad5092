package features;

/**
 * The look of the SDK's invocation (theme colour, priority), applied to the running invokers on
 * refresh.
 */
public final class SdkConfigurator {
    public final Settings settings = new Settings();

    public static final class Settings {
        public volatile int themeColor = -1;
        public volatile int priority = -1;
    }

    /** Re-applies the settings to the invocation. */
    public static void refresh() {
        FeatureRegistry.getInstance().refresh();
    }
}
