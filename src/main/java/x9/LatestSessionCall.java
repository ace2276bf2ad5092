package x9;

import android.database.Cursor;

import database.SqlDatabase;
import t5.CacheAccessor;
import z9.SessionRecord;

/**
 * The newest stored APM session as the running one, started at startNanos on the nano clock and
 * belonging to the core's v3 session store; null when the store is empty.
 */
public final class LatestSessionCall implements CacheAccessor.Call {
    public final long startNanos;

    public LatestSessionCall(long startNanos) {
        this.startNanos = startNanos;
    }

    @Override
    public Object run(SqlDatabase database) {
        try (Cursor cursor = database.query("apm_session_table", new String[]{"session_id", "started_at", "session_number"}, null, null, null, null, "session_id DESC LIMIT 1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new SessionRecord(cursor.getString(0), cursor.getLong(1), cursor.getInt(2), null, null, 0, 0, startNanos, "V3", 0);
        }
    }
}
