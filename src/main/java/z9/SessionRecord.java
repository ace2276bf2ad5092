package z9;

/** One APM session as the session manager holds it while it runs (session.tracking.SessionManager). */
public final class SessionRecord {
}
