package records;

import java.util.List;

/**
 * The APM's stored sessions of one core session (id: the core session's id, as apm_session_table's
 * core_session_id holds it), with their parts as app.tasks2.SessionDataLoader reads them from the
 * stores before they are mapped (mapping.SessionMapper).
 */
public final class SessionRecord {
    public final String id;
    public Object cacheEntry;
    public Object userInfo;
    public List networkLogs;
    public List crashReports;
    public List extraData;
    public List details;

    public SessionRecord(String id) {
        this.id = id;
    }
}
