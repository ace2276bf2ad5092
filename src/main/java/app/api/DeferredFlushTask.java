/*
 * Flushes the core's event dispatcher when told to, then hands itself to an AppLaunchCleanupTask
 * with mode value 2 on the background executor, so the cleanup runs after the optional flush
 * either way.
 */
package app.api;

import app.tasks2.AppLaunchCleanupTask;
import app.threads.BackgroundExecutor;

public final class DeferredFlushTask implements Runnable {

    public final SdkCore core;

    public final boolean shouldFlush;

    public DeferredFlushTask(SdkCore core, boolean shouldFlush) {
        this.core = core;
        this.shouldFlush = shouldFlush;
    }

    @Override
    public final void run() {
        if (shouldFlush) {
            core.eventDispatcher.flush();
        }
        BackgroundExecutor.submit(new AppLaunchCleanupTask(this, 2));
    }
}
