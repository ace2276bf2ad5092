package utils;

import reporting.ErrorReporter;

/**
 * Reports a failure that its caller recovers from (a non-fatal) to the SDK's log, under the
 * message given here, or the failure's own message when none is given.
 */
public final class ListUtils {
    private static final String TAG = "IBG-Core";

    private final String message;

    public ListUtils(String message) {
        this.message = message;
    }

    public void report(Exception e) {
        ErrorReporter.report(message != null ? message : String.valueOf(e.getMessage()), TAG, e);
    }
}
