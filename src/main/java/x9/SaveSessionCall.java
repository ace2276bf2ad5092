package x9;

import android.content.ContentValues;

import database.SqlDatabase;
import t5.CacheAccessor;
import z9.SessionRecord;

/** Stores an ended APM session's duration (µs) on its row; gives the count of rows saved. */
public final class SaveSessionCall implements CacheAccessor.Call {
    public final SessionRecord session;

    public SaveSessionCall(StorageHelper storageHelper, SessionRecord session) {
        this.session = session;
    }

    @Override
    public Object run(SqlDatabase database) {
        ContentValues values = new ContentValues();
        values.put("duration", session.durationMicros);
        return database.update("apm_session_table", values, "session_id = ?", new String[]{session.sessionId});
    }
}
