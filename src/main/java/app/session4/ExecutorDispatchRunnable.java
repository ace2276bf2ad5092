/*
 * Gets the executor from StartupManager's lazy executor, creating it on first use, and hands it a
 * new BackgroundTask built with 1.
 */
package app.session4;

import app.background2.BackgroundTask;

import java.util.concurrent.Executor;

public final class ExecutorDispatchRunnable implements Runnable {

    @Override
    public final void run() {
        StartupManager manager = StartupManager.INSTANCE;
        Executor executor = (Executor) StartupManager.lazyExecutor.getValue();
        executor.execute(new BackgroundTask(1));
    }
}
