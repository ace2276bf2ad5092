package events2;

import app.api.Feature;
import app.api.FeatureFlags;
import sanitizing.AttributeSanitizer;

/**
 * The SDK's log of the app's own lines (app.ui3.LogAppender hands them on through
 * EventTypeOneTask … EventTypeFiveTask): each entry goes to the instabug_logs table (LogsHelper)
 * with its level, type 1 verbose, 2 debug, 3 info, 4 error and 5 warning, and the time it was
 * taken, while the SDK's logs (Feature.INSTABUG_LOGS) are on.
 */
public final class ResponseHandler {
    private static final String[] LEVELS = {"v", "d", "i", "e", "w"};

    private ResponseHandler() {
    }

    public static boolean isDisabled() {
        return FeatureFlags.getInstance().getState(Feature.INSTABUG_LOGS) == Feature.FeatureState.DISABLED;
    }

    /** An error line (type 4), written at once rather than on the logging executor, while the logs are on. */
    public static void recordError(String text) {
        if (isDisabled()) {
            return;
        }
        Entry entry = new Entry();
        entry.text = AttributeSanitizer.sanitize(text);
        entry.type = 4;
        entry.time = System.currentTimeMillis();
        record(entry);
    }

    public static void record(Entry entry) {
        LogsHelper.add(LEVELS[entry.type - 1], entry.text, entry.time);
    }

    /** One line of the log. */
    public static final class Entry {
        public String text;
        public int type;
        public long time;
    }
}
