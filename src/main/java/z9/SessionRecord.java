package z9;

/**
 * One APM session as the session manager holds it while it runs (session.tracking.SessionManager):
 * its row in apm_session_table (sessionId), start time in ms, number, the core session store's
 * version it belongs to, its start on the nano clock and, once ended (SessionEnder), its duration
 * in microseconds and the index its ender gives it.
 */
public final class SessionRecord {
    public final String sessionId;
    public final long timestamp;
    public final int sessionNumber;
    public final String sessionSource;
    public final String sessionOrigin;
    public final long durationMicros;
    public final long elapsedMicros;
    public final long startNanos;
    public final String storageVersion;
    public final int sessionIndex;

    public SessionRecord(String sessionId, long timestamp, int sessionNumber, String sessionSource, String sessionOrigin, long durationMicros, long elapsedMicros, long startNanos, String storageVersion, int sessionIndex) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.sessionNumber = sessionNumber;
        this.sessionSource = sessionSource;
        this.sessionOrigin = sessionOrigin;
        this.durationMicros = durationMicros;
        this.elapsedMicros = elapsedMicros;
        this.startNanos = startNanos;
        this.storageVersion = storageVersion;
        this.sessionIndex = sessionIndex;
    }
}
