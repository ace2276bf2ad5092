package app.session.events;

import java.util.List;

/**
 * The experiments stored with one v3 session (session_experiment_table): the session's foreground
 * time, the experiments kept and how many were dropped past the limit.
 */
public final class SessionExperimentsRecord {
    public final long foregroundTs;
    public final List experiments;
    public final int droppedExperimentsCount;

    public SessionExperimentsRecord(long foregroundTs, List experiments, int droppedExperimentsCount) {
        this.foregroundTs = foregroundTs;
        this.experiments = experiments;
        this.droppedExperimentsCount = droppedExperimentsCount;
    }
}
