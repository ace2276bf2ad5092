package logging;

/**
 * Another name of the SDK's logger {@link logging.InstabugLog}; its static methods are inherited.
 */
public final class SdkLogger extends logging.InstabugLog {
    /** A debug line of the APM. */
    public static void d(String message) {
        d("IBG-APM", message);
    }
}
