package app.bugreport.tasks;

import app.bugreport.BugReportUploader;
import app.lanvalin.ReportingManager;
import app.report3.Report;
import app.report3.ReportState;

/**
 * Work of the bug reports that waited for the network, picked by kind; the owner is the core
 * event listener that schedules it. Kind 1 (the network came up): a report that reached the
 * backend while its files did not (ATTACHMENTS_READY_TO_BE_UPLOADED) sends its files on, and is
 * done once they are in.
 */
public final class ReportingTask implements Runnable {
    public final Object owner;
    public final int kind;

    public ReportingTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        ReportingManager manager = ReportingManager.getInstance();
        Report report = manager.currentReport;
        if (report == null || report.bugState != ReportState.ATTACHMENTS_READY_TO_BE_UPLOADED) {
            return;
        }
        if (BugReportUploader.upload(report)) {
            synchronized (manager) {
                if (manager.currentReport == report) {
                    manager.currentReport = null;
                }
            }
        }
    }
}
