package app.termination.migration;

import android.content.Context;

import com.instabug.library.model.State;

import java.io.File;
import java.nio.charset.StandardCharsets;

import crash.ui.SessionConfig;
import files.TerminationFiles;
import kotlin.io.FilesKt;

/**
 * Turns the OS's detection of how an earlier session ended into a termination (Android R and
 * later): OldDetectionValidator checks the detection against the time of this run (timestamp)
 * and the session's limit (config), DetectionMigrator builds the Termination and hands it to the
 * reporter.
 */
public final class TerminationMigrator {
    public final Context context;
    public final TerminationReporter reporter;
    public final SessionConfig config;
    public final Number timestamp;

    public TerminationMigrator(Context context, TerminationReporter reporter, SessionConfig config, Number timestamp) {
        this.context = context;
        this.reporter = reporter;
        this.config = config;
        this.timestamp = timestamp;
    }

    /** The session's last state, as it was saved in its directory ("state"), or null. */
    public static State stateOf(File sessionDir) {
        File file = new File(sessionDir, "state");
        if (!file.exists()) {
            return null;
        }
        try {
            State state = new State();
            state.c(FilesKt.readText(file, StandardCharsets.UTF_8));
            return state;
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the app was in the foreground when the session's state marker was last written. */
    public static boolean isForeground(File sessionDir) {
        File[] markers = TerminationFiles.detectionDirOf(sessionDir).listFiles((dir, name) -> name.endsWith("-fg"));
        return markers != null && markers.length > 0;
    }
}
