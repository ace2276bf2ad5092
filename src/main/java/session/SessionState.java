package session;

import app.lanvalin.ReportingManager;

/**
 * The reporting session of one invocation: reset drops a report left unsent by an earlier
 * invocation, so the new invocation starts its own.
 */
public final class SessionState {
    private SessionState() {
    }

    public static void reset() {
        ReportingManager.getInstance().currentReport = null;
    }
}
