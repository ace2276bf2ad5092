package app.sync;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/** Gives the sessions' payload parts of their incidents, and forgets the incidents of sessions. */
public interface IncidentHandler {
    Map buildPayloads(List sessionIds) throws JSONException;

    void clear(List sessionIds);
}
