/*
 * Migrates a session directory whose validated detection file holds a serialized
 * AnalyticsControllerImpl. It takes the timestamp from that object and builds a termination report
 * with the session name and State. It reports it when the migrator has a Context and marks the
 * directory '-mig'. A missing file, an unreadable object or any thrown error makes it return null.
 */
package app.termination.migration;

import android.content.Context;
import kotlin.Result;
import com.instabug.library.model.State;
import files.TerminationFiles;
import kotlin.jvm.functions.Function1;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import model.Termination;
import app.support.AppUtils;
import kotlin.ResultKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

// Bound reference to LegacyMigrator#migrate: reads a serialized detection snapshot and reports it as a termination.
public final class SerializedSnapshotMigrator extends FunctionReferenceImpl implements Function1 {

    public SerializedSnapshotMigrator(Object obj) {
        super(1, obj, LegacyMigrator.class, "migrate", "migrate(Ljava/io/File;)Lcom/instabug/terminations/model/Termination;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        File sessionDirectory = (File) p0;
        Intrinsics.checkNotNullParameter(sessionDirectory, "p0");
        LegacyMigrator legacyMigrator = (LegacyMigrator) this.receiver;
        legacyMigrator.getClass();
        Object outcome;
        try {
            File detectionFile = TerminationFiles.findValidatedDetection(sessionDirectory);
            AnalyticsControllerImpl analyticsControllerImpl;
            // With no validated detection file, the result is null and the directory is left
            // unmarked.
            if (detectionFile == null) {
                analyticsControllerImpl = null;
            } else {
                Object loaded;
                try {
                    FileInputStream fileStream = new FileInputStream(detectionFile);
                    ObjectInputStream stream;
                    try {
                        stream = new ObjectInputStream(fileStream);
                    } catch (Throwable t) {
                        // If the ObjectInputStream constructor fails, the raw file stream is
                        // closed before the error is rethrown.
                        CloseableKt.closeFinally(fileStream, t);
                        throw t;
                    }
                    try {
                        Object read = stream.readObject();
                        // An object of any other type is treated as absent rather than raising a
                        // cast error.
                        loaded = read instanceof AnalyticsControllerImpl ? read : null;
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(stream, t);
                        throw t;
                    }
                    // On success the object stream is closed, and closing it also closes the file
                    // stream it wraps.
                    CloseableKt.closeFinally(stream, null);
                } catch (Throwable t) {
                    // Any I/O or deserialization error becomes a Result.Failure, which is mapped
                    // to null on the next line.
                    loaded = ResultKt.createFailure(t);
                }
                analyticsControllerImpl = (AnalyticsControllerImpl) (loaded instanceof Result.Failure ? null : loaded);
            }
            if (analyticsControllerImpl == null) {
                return null;
            }
            // The report uses the time stored in the serialized object, not one taken from the
            // file name.
            long j = analyticsControllerImpl.timestamp;
            State sessionState = LegacyMigrator.stateOf(sessionDirectory);
            String name = sessionDirectory.getName();
            Intrinsics.checkNotNullExpressionValue(name, "sessionDirectory.name");
            Termination reportedTermination = AppUtils.createTerminationReport(legacyMigrator.context, j, name, sessionState);
            Context context = legacyMigrator.context;
            // The report is built and the directory marked even when there is no Context to report
            // with.
            if (context != null) {
                legacyMigrator.reporter.report(context, reportedTermination);
            }
            // The '-mig' marker is added only after a successful report build, so failed
            // migrations stay unmarked.
            TerminationFiles.addMarker(sessionDirectory, "-mig");
            outcome = reportedTermination;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        Termination termination = null;
        // Exceptions from reporting or marking become a Failure, so the caller gets null instead
        // of an error.
        if (!(outcome instanceof Result.Failure)) {
            termination = (Termination) outcome;
        }
        return termination;
    }
}
