package logging;

/** The APM experiments store's log lines, in the SDK's log (tag IBG-APM). */
public final class ExperimentsLogger {
    public void log(String message) {
        InstabugLog.d("IBG-APM", message);
    }

    public void error(String message, Throwable error) {
        InstabugLog.e("IBG-APM", message, error);
    }
}
