package capability;

/**
 * The SDK's capabilities holder, one per process.
 */
public class CapabilityProvider {
    public static CapabilityProvider instance;

    public static synchronized CapabilityProvider getInstance() {
        if (instance == null) {
            instance = new CapabilityProvider();
        }
        return instance;
    }

    public static CapabilityProvider current() {
        return getInstance();
    }

    /**
     * Whether the screenshot taken at invocation may go into the report, and whether the report
     * may add a screen recording (the attachment types the app set).
     */
    public static Settings getSettings() {
        return new Settings(settings.SessionState.getInstance().initialScreenshot,
                bugsettings.BugSettings.getInstance().attachmentTypes.screenRecording);
    }

    private final java.util.Map<String, Boolean> reportTypes = new java.util.concurrent.ConcurrentHashMap<>();

    /** Turns one report type ("bug", "feedback", "ask a question") on or off. */
    public void setEnabled(String reportType, boolean enabled) {
        reportTypes.put(reportType, enabled);
    }

    /** Whether the report type is on: each is until it is turned off. */
    public boolean isEnabled(String reportType) {
        return !Boolean.FALSE.equals(reportTypes.get(reportType));
    }

    /** The attachment settings of the report being written. */
    public static final class Settings {
        public final boolean enabled;
        private final boolean screenRecording;

        Settings(boolean enabled, boolean screenRecording) {
            this.enabled = enabled;
            this.screenRecording = screenRecording;
        }

        /** Whether a screen recording may be attached. */
        public boolean isEnabled() {
            return screenRecording;
        }
    }
}
