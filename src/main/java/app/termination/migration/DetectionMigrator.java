/*
 * Turns a session directory's validated detection into a reported termination, and returns null
 * when there is nothing to migrate or any step throws. It reads the detection time from the
 * validated file's name, builds the report from that time, the session name and the session's
 * State, and reports it when the migrator holds a Context. Afterwards it strips the '-vld' marker
 * from the detection and adds '-mig' to the session directory.
 */
package app.termination.migration;

import android.content.Context;
import kotlin.collections.ArraysKt;
import com.instabug.library.model.State;
import files.TerminationFiles;
import filters.BackgroundDirFilter;
import kotlin.jvm.functions.Function1;
import java.io.File;
import bugs.BugRepository;
import model.Termination;
import app.support.AppUtils;
import kotlin.ResultKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Bound reference to TerminationMigrator#migrate: turns a validated detection into a reported termination.
public final class DetectionMigrator extends FunctionReferenceImpl implements Function1 {

    public DetectionMigrator(Object obj) {
        super(1, obj, TerminationMigrator.class, "migrate", "migrate(Ljava/io/File;)Lcom/instabug/terminations/model/Termination;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        File p02 = (File) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        // The migrator whose context and reporter are used is the object this reference was bound
        // to.
        TerminationMigrator terminationMigrator = (TerminationMigrator) this.receiver;
        terminationMigrator.getClass();
        try {
            File root = TerminationFiles.findValidatedDetection(p02);
            // With no validated detection, the first entry that BackgroundDirFilter accepts in the
            // detection directory has its '-bl' marker stripped, and nothing is migrated.
            if (root == null) {
                File d = TerminationFiles.detectionDirOf(p02);
                if (!d.exists()) {
                    d = null;
                }
                File[] files;
                File firstOrNull = (d == null || (files = d.listFiles(new BackgroundDirFilter())) == null) ? null : ArraysKt.firstOrNull(files);
                if (firstOrNull != null) {
                    TerminationFiles.removeMarker(firstOrNull, "-bl");
                }
                return null;
            }
            String name = root.getName();
            Intrinsics.checkNotNullExpressionValue(name, "validatedDetectionFile.name");
            // The detection time is the file name before '-vld': '1500-vld' gives 1500. A name
            // that is not numeric throws NumberFormatException, which the catch below turns into
            // null.
            long parseLong = Long.parseLong(StringsKt.substringBefore(name, "-vld", name));
            State stateOf = TerminationMigrator.stateOf(p02);
            BugRepository.log("Trm Migrator-> Migrating " + root.getAbsolutePath());
            String sessionName = p02.getName();
            Intrinsics.checkNotNullExpressionValue(sessionName, "sessionDir.name");
            Termination createTerminationReport = AppUtils.createTerminationReport(terminationMigrator.context, parseLong, sessionName, stateOf);
            Context context = terminationMigrator.context;
            // Without a Context the report is still built and returned but never handed to the
            // reporter.
            if (context != null) {
                terminationMigrator.reporter.report(context, createTerminationReport);
            }
            // Markers change only after reporting, so an exception before this point leaves the
            // directory unchanged.
            TerminationFiles.removeMarker(root, "-vld");
            TerminationFiles.addMarker(p02, "-mig");
            return createTerminationReport;
        } catch (Throwable t) {
            // Any failure, including a parse error, ends in null rather than propagating to the
            // caller.
            ResultKt.createFailure(t);
            return null;
        }
    }
}
