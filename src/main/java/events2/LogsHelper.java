package events2;

import android.content.ContentValues;

import database.DatabaseProvider;
import database.SqlDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's log that reports carry: each line goes to the instabug_logs table, or waits in
 * memory until the SDK's database exists.
 */
public final class LogsHelper {
    private static final List<ContentValues> pending = new ArrayList<>();

    private LogsHelper() {
    }

    /** Logs one line; level is "v", "d", "i", "w" or "e". */
    public static void add(String level, String message) {
        add(level, message, System.currentTimeMillis());
    }

    /** Logs one line taken at the given time. */
    public static void add(String level, String message, long time) {
        ContentValues line = new ContentValues();
        line.put("log_message", message);
        line.put("log_level", level);
        line.put("log_date", String.valueOf(time));
        synchronized (pending) {
            pending.add(line);
        }
        flush();
    }

    /** Writes the waiting lines, once the SDK's database exists. */
    public static void flush() {
        DatabaseProvider provider = DatabaseProvider.getInstance();
        if (provider == null) {
            return;
        }
        List<ContentValues> lines;
        synchronized (pending) {
            lines = new ArrayList<>(pending);
            pending.clear();
        }
        SqlDatabase database = provider.openDatabase();
        for (ContentValues line : lines) {
            database.insert("instabug_logs", line);
        }
    }
}
