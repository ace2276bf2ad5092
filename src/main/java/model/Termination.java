package model;

import android.net.Uri;

import com.instabug.library.model.State;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app termination: a session of the app that the OS ended (it neither crashed nor hung), found
 * on the next run. It keeps when it was detected, the session it ended and the file of that
 * session's last state.
 */
public final class Termination {
    public final String id;
    public final long time;
    public Uri stateUri;
    public String sessionName;
    /** The app's last state, kept in memory until the termination is stored (its file is stateUri). */
    public State cachedState;

    public Termination(String id, long time) {
        this.id = id;
        this.time = time;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("id", id)
                .put("reported_at", time)
                .put("session_id", sessionName)
                .put("state", stateUri == null ? JSONObject.NULL : stateUri.toString());
    }
}
