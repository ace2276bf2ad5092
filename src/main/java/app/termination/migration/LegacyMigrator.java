package app.termination.migration;

import android.content.Context;

import com.instabug.library.model.State;

import java.io.File;

/**
 * Turns the serialized snapshot of an earlier session (AnalyticsControllerImpl, before Android R)
 * into a termination: SerializedSnapshotMigrator reads it and hands the Termination to the reporter.
 */
public final class LegacyMigrator {
    public final Context context;
    public final TerminationReporter reporter;

    public LegacyMigrator(Context context, TerminationReporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    public static State stateOf(File sessionDir) {
        return TerminationMigrator.stateOf(sessionDir);
    }
}
