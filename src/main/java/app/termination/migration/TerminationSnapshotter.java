package app.termination.migration;

import android.content.Context;

import java.io.File;

import files.TerminationFiles;
import tasks.PeriodicTask;
import app.concurrent.SnapshotTask;

/**
 * Captures this run's termination snapshot into its session's detection directory ("trm/snapshot",
 * Java-serialized), when it starts and then every two seconds until it stops, so that how the run
 * stood when it ended outlives it. getSnapshot makes the next snapshot from the one before
 * (createSnapshot, unless a subclass takes another way).
 */
public abstract class TerminationSnapshotter extends PeriodicTask {
    public static final long PERIOD_MS = 2000L;
    public final TerminationService host;

    protected TerminationSnapshotter(TerminationService host) {
        super("IBG-Termination-Snapshotter");
        this.host = host;
    }

    public void register() {
    }

    public void unregister() {
    }

    public TerminationSnapshot getSnapshot(Context ctx, Object previous) {
        return createSnapshot(ctx, previous);
    }

    public TerminationSnapshot createSnapshot(Context ctx, Object previous) {
        return null;
    }

    /** Where the run's snapshot is kept, or null while the run has no session directory. */
    public File snapshotFile() {
        File session = host.currentSessionDir();
        return session == null ? null : new File(TerminationFiles.detectionDirOf(session), "snapshot");
    }

    public void start() {
        register();
        schedule(new SnapshotTask(1, this, new SnapshotReference(this)), 0L, PERIOD_MS);
    }

    public void stop() {
        unregister();
        shutdown();
    }
}
