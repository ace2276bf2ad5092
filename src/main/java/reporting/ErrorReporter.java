/*
 * Every reporting and logging helper ends in InstabugLog. The overloads that take a type log under
 * IBG-Core with the message prefixed as "non-fatal(type): ". The overloads that take a tag pass
 * that tag through, and reportError and logError only forward to report.
 */
package reporting;

/**
 * Reports the SDK's own failures (non-fatals) to its log. The type given with report(int, …) is
 * kept in the message.
 */
public class ErrorReporter {
    public static volatile boolean debugEnabled;

    public static void report(int type, String message, Throwable throwable) {
        // For example, type 3 with message "x" is logged as "non-fatal(3): x".
        logging.InstabugLog.e("IBG-Core", "non-fatal(" + type + "): " + message, throwable);
    }

    /** A reporter's own failure report: its message under IBG-Core. */
    public void report(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        report(String.valueOf(throwable.getMessage()), "IBG-Core", throwable);
    }

    public static void report(String message, String tag, Throwable throwable) {
        logging.InstabugLog.e(tag, message, throwable);
    }

    public static void reportError(String message, String tag, Throwable throwable) {
        report(message, tag, throwable);
    }

    public static void reportError(int type, String message, Throwable throwable) {
        report(type, message, throwable);
    }

    public static void logError(String message, String tag, Throwable throwable) {
        report(message, tag, throwable);
    }

    public static void error(String tag, String message) {
        logging.InstabugLog.e(tag, message);
    }

    public static void warn(String tag, String message) {
        logging.InstabugLog.w(tag, message);
    }

    public static void info(String tag, String message) {
        logging.InstabugLog.i(tag, message);
    }

    public static void log(String tag, String message) {
        logging.InstabugLog.log(tag, message);
    }

    public static void debug(String tag, String message) {
        // Debug lines are dropped unless debugEnabled is set. Because the flag is volatile, a
        // change made on one thread is seen by the others.
        if (debugEnabled) {
            logging.InstabugLog.d(tag, message);
        }
    }
}
