package app.support;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.model.State;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import kotlin.io.FilesKt;
import model.Termination;

/** Builds the SDK's reports; the Kotlin helpers of the same package stand in AppUtils.kt. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * A termination detected at the given time that ended the named session. Its last state, when
     * there is one and a context, is written to the file "app_termination_state" beside the
     * session's state, and the report keeps that file's uri.
     */
    public static Termination createTerminationReport(Context context, long time, String sessionName, State lastState) {
        Termination report = new Termination(UUID.randomUUID().toString(), time);
        if (context != null && lastState != null) {
            File stateFile = new File(new File(context.getFilesDir(), "terminations/states/" + report.id), "app_termination_state");
            stateFile.getParentFile().mkdirs();
            FilesKt.writeText(stateFile, lastState.toJson(), StandardCharsets.UTF_8);
            report.stateUri = Uri.fromFile(stateFile);
        }
        report.sessionName = sessionName;
        return report;
    }
}
