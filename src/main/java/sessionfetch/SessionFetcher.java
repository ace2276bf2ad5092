package sessionfetch;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * A feature's part of the SDK's stored sessions: its data for the sessions with the given ids, by
 * session id, and the forgetting of those sessions' data (app.tasks2.SessionDataLoader for the APM).
 */
public interface SessionFetcher {
    Map fetchSessions(List ids) throws JSONException;

    void deleteSessions(List ids);
}
