package app.termination.migration;

/**
 * A snapshot of a session as the SDK kept it before Android R (no OS exit reasons): the time it
 * was taken, Java-serialized into the session's detection (read back by LegacyMigrator).
 */
public final class AnalyticsControllerImpl implements TerminationSnapshot {
    private static final long serialVersionUID = 1L;
    public final long timestamp;

    public AnalyticsControllerImpl(long timestamp) {
        this.timestamp = timestamp;
    }
}
