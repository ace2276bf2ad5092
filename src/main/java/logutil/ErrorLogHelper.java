package logutil;

import logging.InstabugLog;

/**
 * Logs a failure as an error under the tag: the message begun in the builder, then the
 * throwable's own message.
 */
public final class ErrorLogHelper {
    private ErrorLogHelper() {
    }

    public static void logError(Throwable error, StringBuilder message, String tag) {
        InstabugLog.e(tag, message.append(error.getMessage()).toString(), error);
    }
}
