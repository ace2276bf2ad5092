package sessionstore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.apm.network.NetworkLogRepository;

/** An APM session's details: its network logs (app.apm.network.NetworkLogRepository). */
public final class SessionDetailsStore {
    public static final SessionDetailsStore INSTANCE = new SessionDetailsStore();

    private SessionDetailsStore() {
    }

    /** Empty when there are none or they can't be read. */
    public List getDetails(String sessionId) {
        ArrayList logs = new NetworkLogRepository().getLogsBySession(sessionId);
        return logs == null ? Collections.emptyList() : logs;
    }
}
