package electra.player;

import logging.InstabugLog;

/** Logs a failure the SDK has caught, as an error under the tag: the message, then the error's own. */
public final class CrashReporter {
    public static void reportError(Throwable error, StringBuilder message, String tag) {
        InstabugLog.e(tag, message.append(error.getMessage()).toString(), error);
    }

    public static void report(Throwable error, StringBuilder message, String tag) {
        reportError(error, message, tag);
    }
}
