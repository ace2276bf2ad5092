/*
 * Asks the shared background sender to flush when pending bugs or pending crashes hold at least
 * one entry; when both lists are empty nothing is sent.
 */
package app.tasks;

import app.background.BackgroundSender;
import app.reports.PendingReports;

import java.util.ArrayList;

public final class ReportFlushTask implements Runnable {
    @Override
    public final void run() {
        ArrayList bugList = PendingReports.getBugs();
        ArrayList crashList = PendingReports.getCrashes();
        if (!bugList.isEmpty() || !crashList.isEmpty()) {
            BackgroundSender.getInstance().flush();
        }
    }
}
