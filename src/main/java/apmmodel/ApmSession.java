package apmmodel;

import java.util.ArrayList;
import java.util.List;

/** One stored APM session (its apm_session_table row's session_id) and the details loaded for it. */
public final class ApmSession {
    public final String id;
    public final List details = new ArrayList();

    public ApmSession(String id) {
        this.id = id;
    }
}
