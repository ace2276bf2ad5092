package storage;

import java.util.LinkedHashMap;
import java.util.Map;

import app.common.ValueHolder;

/**
 * The SDK's own usage events (table sdk_events: key, count). Counts wait in memory until
 * flushPending adds them to the table of the diagnostics database that holder holds; callers
 * hold the "sdk_events_lock" monitor around it.
 */
public final class EventStore implements diagnosticsdata.DiagnosticsStore {
    public final ValueHolder<Object> holder = new ValueHolder<>();
    public final Map<String, Integer> pending = new LinkedHashMap<>();

    /** The open database of the diagnostics database manager that holder holds, else null. */
    private android.database.sqlite.SQLiteDatabase database() {
        Object manager = holder.value;
        return manager instanceof diagnostics.db.DiagnosticsDatabaseManager
                ? ((diagnostics.db.DiagnosticsDatabaseManager) manager).database : null;
    }

    public synchronized void flushPending() {
        android.database.sqlite.SQLiteDatabase database = database();
        if (database == null || pending.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Integer> event : pending.entrySet()) {
            database.execSQL("INSERT OR IGNORE INTO sdk_events (key, count) VALUES (?, 0)", new Object[]{event.getKey()});
            database.execSQL("UPDATE sdk_events SET count = count + ? WHERE key = ?", new Object[]{event.getValue(), event.getKey()});
        }
        pending.clear();
    }

    /**
     * Takes the counts of events already synced (app.analytics.SdkEvent) off the table; an event
     * left with no count is deleted. Callers hold the "sdk_events_lock" monitor.
     */
    public void deleteRecords(java.util.List syncedRecords) {
        android.database.sqlite.SQLiteDatabase database = database();
        if (database == null) {
            return;
        }
        for (Object record : syncedRecords) {
            app.analytics.SdkEvent event = (app.analytics.SdkEvent) record;
            database.execSQL("UPDATE sdk_events SET count = count - ? WHERE key = ?", new Object[]{event.count, event.key});
        }
        database.execSQL("DELETE FROM sdk_events WHERE count <= 0");
    }

    /** Writes the pending counts under the SDK events' lock. */
    public void flush() {
        synchronized ("sdk_events_lock") {
            flushPending();
        }
    }

    /** Drops the pending counts and the counts already in the diagnostics database. */
    @Override
    public void clear() {
        // The table is emptied outside the store's lock, so flushPending never waits on the
        // database's executor.
        synchronized (this) {
            pending.clear();
        }
        android.content.Context context = app.api.AppContext.getContext();
        if (context != null) {
            diagnostics.db.DiagnosticsDatabaseManager.getInstance(context).delete("sdk_events", null, null);
        }
    }
}
