/*
 * Static logging methods under many alias names, each fixing an Android log priority and passing
 * tag, message and an optional throwable to one private write. write sends the text to logcat.
 * When a LoggerDelegate has been set in the volatile delegate field, it also appends the same text
 * to that delegate's file.
 */
package logging;

import android.util.Log;

import logdelegate.LoggerDelegate;

/**
 * The SDK's logger: every facade name the code uses (SdkLogger, SdkLog, DebugLog, CoreLog …)
 * inherits these static methods. Messages go to logcat, and to the SDK's log file once a
 * {@link LoggerDelegate} is set.
 */
public class InstabugLog {
    /**
     * Volatile so a delegate set on one thread is seen by logging threads; null means logcat only.
     */
    public static volatile LoggerDelegate delegate;

    private static void write(int priority, String tag, String message, Throwable throwable) {
        // A null message is logged as the text "null" instead of failing.
        String text = message == null ? "null" : message;
        if (throwable != null) {
            // The stack trace joins the message after a newline, so logcat and the file each get
            // the full trace in one entry.
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        // A null tag falls back to "IBG" for logcat only; the delegate still receives the original
        // null tag.
        Log.println(priority, tag == null ? "IBG" : tag, text);
        // Copied to a local so a concurrent reset to null between the check and the call cannot
        // cause a NullPointerException.
        LoggerDelegate d = delegate;
        if (d != null) {
            d.append(priority, tag, text);
        }
    }

    public static void v(String tag, String message) { write(Log.VERBOSE, tag, message, null); }

    public static void verbose(String tag, String message) { write(Log.VERBOSE, tag, message, null); }

    public static void logVerbose(String tag, String message) { write(Log.VERBOSE, tag, message, null); }

    /**
     * d, debug, logDebug and both log overloads all write at DEBUG.
     */
    public static void d(String tag, String message) { write(Log.DEBUG, tag, message, null); }

    public static void debug(String tag, String message) { write(Log.DEBUG, tag, message, null); }

    public static void logDebug(String tag, String message) { write(Log.DEBUG, tag, message, null); }

    public static void log(String tag, String message) { write(Log.DEBUG, tag, message, null); }

    /**
     * Tagless variants such as this, trace and logWarning(message) pass a null tag, which becomes
     * "IBG" in logcat.
     */
    public static void log(String message) { write(Log.DEBUG, null, message, null); }

    public static void trace(String message) { write(Log.VERBOSE, null, message, null); }

    public static void i(String tag, String message) { write(Log.INFO, tag, message, null); }

    public static void info(String tag, String message) { write(Log.INFO, tag, message, null); }

    public static void logInfo(String tag, String message) { write(Log.INFO, tag, message, null); }

    public static void w(String tag, String message) { write(Log.WARN, tag, message, null); }

    public static void w(String tag, String message, Throwable throwable) { write(Log.WARN, tag, message, throwable); }

    public static void warn(String tag, String message) { write(Log.WARN, tag, message, null); }

    public static void warn(String tag, String message, Throwable throwable) { write(Log.WARN, tag, message, throwable); }

    public static void logWarning(String message) { write(Log.WARN, null, message, null); }

    public static void logWarning(String tag, String message) { write(Log.WARN, tag, message, null); }

    public static void warnWithCause(String tag, String message, Throwable throwable) { write(Log.WARN, tag, message, throwable); }

    public static void e(String tag, String message) { write(Log.ERROR, tag, message, null); }

    public static void e(String tag, String message, Throwable throwable) { write(Log.ERROR, tag, message, throwable); }

    public static void error(String tag, String message) { write(Log.ERROR, tag, message, null); }

    public static void error(String tag, String message, Throwable throwable) { write(Log.ERROR, tag, message, throwable); }

    public static void logError(String tag, String message) { write(Log.ERROR, tag, message, null); }

    public static void logError(String tag, String message, Throwable throwable) { write(Log.ERROR, tag, message, throwable); }

    public static void logErrorWithCause(String tag, String message, Throwable throwable) { write(Log.ERROR, tag, message, throwable); }

    public static void errorWithCause(String tag, String message, Throwable throwable) { write(Log.ERROR, tag, message, throwable); }

    public static void logThrowable(String tag, String message, Throwable throwable) { write(Log.ERROR, tag, message, throwable); }
}
