package handlers;

import app.lanvalin.SetOptionsArrayTask;

import bugsettings.BugSettings;

import logging.InstabugLog;

/**
 * Runs a public API call's work off the caller's thread. Mode 1 applies the report types that a
 * SetOptionsArrayTask carries.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public TaskRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            int[] reportTypes = ((SetOptionsArrayTask) target).ids;
            InstabugLog.debug("IBG-BR", "setReportTypes: " + java.util.Arrays.toString(reportTypes));
            BugSettings.getInstance().reportTypes = reportTypes.clone();
        }
    }
}
