package app.reports;

import android.content.Context;

import java.util.ArrayList;

import app.api.AppContext;
import app.background2.CrashUploader;
import app.lanvalin.ReportingManager;
import app.report3.Report;
import app.report3.ReportState;

/**
 * The reports still to be sent to the SDK's backend (app.tasks.ReportFlushTask): the bug report
 * that reached the backend while its files did not, and the crashes recorded in earlier sessions.
 */
public final class PendingReports {
    private PendingReports() {
    }

    public static ArrayList getBugs() {
        ArrayList bugs = new ArrayList();
        Report report = ReportingManager.getInstance().currentReport;
        if (report != null && report.bugState == ReportState.ATTACHMENTS_READY_TO_BE_UPLOADED) {
            bugs.add(report);
        }
        return bugs;
    }

    /** The crash files of the earlier sessions' directories (gathered again). */
    public static ArrayList getCrashes() {
        Context context = AppContext.get();
        if (context != null) {
            CrashUploader.syncCrashes(context);
        }
        synchronized (CrashUploader.class) {
            return new ArrayList(CrashUploader.pending);
        }
    }
}
