/*
 * Runs a QueueRunner directly on the calling thread, but only when ThreadPools.current() is
 * non-null. An OutOfMemoryError is logged as a warning; other throwables propagate.
 */
package app.threads;

import logging.CoreLog;
import app.action.QueueRunner;

public final class SafeTaskRunnable implements Runnable {
    public final Runnable task;

    @Override
    public final void run() {
        if (ThreadPools.current() == null) {
            return;
        }
        try {
            this.task.run();
        } catch (OutOfMemoryError e) {
            CoreLog.w("IBG-Core", "low memory, can't run task", e);
        }
    }

    public SafeTaskRunnable(QueueRunner task) {
        this.task = task;
    }
}
