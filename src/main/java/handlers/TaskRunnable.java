package handlers;

import app.lanvalin.SetOptionsArrayTask;

import events2.CoreUtils;

/**
 * Runs a public API call's work off the caller's thread. Mode 1 applies the report types that a
 * SetOptionsArrayTask carries (events2.CoreUtils.setReportTypes).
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
            CoreUtils.setReportTypes(((SetOptionsArrayTask) target).ids);
        }
    }
}
