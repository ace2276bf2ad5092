/*
 * A singleton reader that queries the SDK database afresh on each call; SessionServices.extraStore
 * walks its result to load experiments for each APM session.
 */
package sessionstore;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import apmmodel.ApmSession;
import database.SqlDatabase;
import storage.SharedPreferencesFactory;

/** The APM sessions stored (apm_session_table) for one core session, oldest first. */
public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    private SessionStore() {
    }

    /** Empty without the SDK's database. */
    public List<ApmSession> getSessions(String sessionId) {
        List<ApmSession> sessions = new ArrayList<>();
        SqlDatabase database = SharedPreferencesFactory.getDatabase();
        // The caller gets a new empty list rather than null, so it can loop without a check.
        if (database == null) {
            return sessions;
        }
        // The order comes from sorting on session_id. Each row becomes an ApmSession built from
        // that id.
        try (Cursor cursor = database.query("apm_session_table", new String[]{"session_id"}, "core_session_id = ?", new String[]{sessionId}, null, null, "session_id")) {
            while (cursor.moveToNext()) {
                sessions.add(new ApmSession(cursor.getString(0)));
            }
        }
        return sessions;
    }
}
