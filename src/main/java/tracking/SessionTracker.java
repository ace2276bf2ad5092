package tracking;

/** The APM's session manager (session.tracking.SessionManager) as its session data is read; the code calls no member of it. */
public interface SessionTracker {
}
