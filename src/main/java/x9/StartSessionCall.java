package x9;

import android.content.ContentValues;

import database.SqlDatabase;
import t5.CacheAccessor;

/**
 * Stores a started APM session: its number, start time and the core session's id, not yet synced
 * (sync_status 1). Gives the count of rows stored, 1, or 0 when the insert failed.
 */
public final class StartSessionCall implements CacheAccessor.Call {
    public final int sessionNumber;
    public final long timestamp;
    public final String sessionId;

    public StartSessionCall(int sessionNumber, long timestamp, String sessionId) {
        this.sessionNumber = sessionNumber;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    @Override
    public Object run(SqlDatabase database) {
        ContentValues values = new ContentValues();
        values.put("session_number", sessionNumber);
        values.put("started_at", timestamp);
        values.put("core_session_id", sessionId);
        values.put("sync_status", 1);
        return database.insert("apm_session_table", values) == -1 ? 0 : 1;
    }
}
