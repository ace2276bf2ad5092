/*
 * Process-wide singleton that keeps an in-memory list of events and reads from the database how
 * often an event was logged in the current session.
 */
package events2;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.surveys.db.AnnouncementDbHelper;
import database.DatabaseProvider;
import database.SqlDatabase;
import logging.SdkLog;
import user.SessionIdProvider;
import user.UserEvent;

public final class EventStore {

    /**
     * Copy-on-write list: readers iterate a snapshot while other threads append.
     */
    public CopyOnWriteArrayList events = new CopyOnWriteArrayList();
    public static volatile EventStore instance = null;

    public EventStore() {
        new ConcurrentHashMap<>();
    }

    public static synchronized EventStore getInstance() {
        if (instance == null) {
            /**if instance is null, initialize*/
            instance = new EventStore();
        }
        return instance;
    }

    /**
     * Reads event_logging_count for this event name and the current session id, taking the first
     * row only. Returns 0 when no row matches or the query fails, in which case the error is
     * logged and reported; the cursor is closed in every case.
     */
    public int getOccurrences(String eventName) {
        String sessionId = SessionIdProvider.getSessionId();
        SqlDatabase db = DatabaseProvider.getInstance().openDatabase();
        Cursor cursor = null;
        int occurrences = 0;
        try {
            cursor = db.query("user_events_logs", new String[]{"event_logging_count"}, "event_identifier = ? AND uuid = ? ", new String[]{eventName, sessionId});

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                occurrences = cursor.getInt(cursor.getColumnIndex("event_logging_count"));
            }
        } catch (Exception e) {
            SdkLog.warn("IBG-Core", "retrieve occurrences count failed: ", e);
            AnnouncementDbHelper.logEvent(0, "retrieve user events occurrences count failed: " + e.getMessage(), e);
        } finally {
            if (cursor != null)
                cursor.close();
            synchronized (db) { }

        }
        return occurrences;
    }

    /**
     * Multiplies the seconds by 1000 and keeps at most that many of the newest entries, e.g. 0.5
     * gives 500, so a 600-item list returns its last 500. A trimmed result is a subList view of
     * the live list.
     */
    public final List<UserEvent> getRecentEvents(float loggingTimeInterval) {
        long eventLoggingTimeIntervalInMillis = Math.round(loggingTimeInterval * 1000);
        List eventsInRange = events;
        if (eventsInRange.size() > eventLoggingTimeIntervalInMillis) {
            int startIndex = eventsInRange.size() - (int) eventLoggingTimeIntervalInMillis;
            return eventsInRange.subList(startIndex, eventsInRange.size());
        }
        return eventsInRange;
    }
}
