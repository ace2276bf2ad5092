/*
 * Runs a task after lowering the current thread's priority. It is the body PriorityThreadFactory
 * gives every thread it creates.
 */
package app.threads;

import android.os.Process;

import logging.CoreLog;

public final class PriorityRunnable implements Runnable {
    public final PriorityThreadFactory threadFactory;
    public final Runnable task;

    public PriorityRunnable(PriorityThreadFactory threadFactory, Runnable task) {
        this.threadFactory = threadFactory;
        this.task = task;
    }

    @Override
    public final void run() {
        PriorityThreadFactory threadFactory = this.threadFactory;
        threadFactory.getClass();
        try {
            // Run worker threads at background priority
            Process.setThreadPriority(10);
            task.run();
        } catch (Throwable th) {
            // Throwables are logged at verbose level and swallowed, so the thread ends normally.
            CoreLog.v("IBG-Core", "new thread threw an exception" + th);
        }
    }
}
