/*
 * A background thread that keeps the ANR manager, a new AnrReports and a ClipsSelectionState, and
 * hands all of its work to an IndexedRunnable built with this thread and 1. Any Throwable from
 * that work is logged rather than rethrown, so the thread simply ends. AnrManager creates, starts
 * and interrupts it.
 */
package app.anr;

import anr.report.AnrReports;

import logging.InstabugLog;

import tasks.IndexedRunnable;

public final class AnrDetectorThread extends Thread {
    public static final int DEFAULT_PRIORITY = 0;
    public boolean ready = false;
    public boolean interrupted = false;
    public AnrManager manager;
    public AnrReports reports;
    public ClipsSelectionState reporter;

    public AnrDetectorThread(AnrManager anrManager, AnrReports anrReports, ClipsSelectionState clipsSelectionState) {
        this.manager = anrManager;
        this.reports = anrReports;
        this.reporter = clipsSelectionState;
    }

    @Override // java.lang.Thread
    public final void interrupt() {
        super.interrupt();
        // The public flag stays set even if a caught InterruptedException clears the thread's own
        // interrupt status.
        this.interrupted = true;
    }

    @Override // java.lang.Thread
    public final void run() {
        setName("Instabug ANR detector thread");
        Runnable runnable = new IndexedRunnable(this, 1);
        try {
            runnable.run();
        } catch (Throwable throwable) {
            InstabugLog.e("IBG-CR", "ANR detector thread failed", throwable);
            if (throwable instanceof OutOfMemoryError) {
                InstabugLog.e("IBG-CR", "OOM in ANR detector thread", throwable);
            }
        }
    }
}
