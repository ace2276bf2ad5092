package app.surveys.db;

import logging.InstabugLog;

/**
 * The lock that announcement writes hold, and the SDK's report of a failed storage or parsing
 * step: each call logs the message and its cause as an error. The first argument is the
 * reporting level, 0 for all callers. It is also the base of the v3 session states
 * (app.session.events.SessionStarted, SessionFinished).
 */
public class AnnouncementDbHelper {
    public static void reportError(int level, String message, Throwable error) {
        InstabugLog.e("IBG-Core", message, error);
    }

    public static void log(int level, String message, Throwable error) {
        reportError(level, message, error);
    }

    public static void logError(int level, String message, Throwable error) {
        reportError(level, message, error);
    }

    public static void logEvent(int level, String message, Throwable error) {
        reportError(level, message, error);
    }

    public static void logException(int level, String message, Throwable error) {
        reportError(level, message, error);
    }
}
