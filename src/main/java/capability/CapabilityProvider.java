package capability;

/**
 * The SDK's capabilities holder, one per process.
 */
public class CapabilityProvider {
    private static CapabilityProvider instance;

    public static synchronized CapabilityProvider getInstance() {
        if (instance == null) {
            instance = new CapabilityProvider();
        }
        return instance;
    }

    public static CapabilityProvider current() {
        return getInstance();
    }

    /** Whether the screenshot taken at invocation may go into the report. */
    public static Settings getSettings() {
        return new Settings(settings.SessionState.getInstance().initialScreenshot);
    }

    /** The attachment settings of the report being written. */
    public static final class Settings {
        public final boolean enabled;

        Settings(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
