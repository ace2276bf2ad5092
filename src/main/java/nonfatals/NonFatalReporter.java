package nonfatals;

import app.surveys.db.AnnouncementDbHelper;

/**
 * Another name of the SDK's non-fatal report, {@link AnnouncementDbHelper#reportError}.
 */
public final class NonFatalReporter {
    private NonFatalReporter() {
    }

    public static void report(int level, String message, Throwable error) {
        AnnouncementDbHelper.reportError(level, message, error);
    }
}
