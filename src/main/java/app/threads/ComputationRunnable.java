package app.threads;

import app.logging.CoreLog;

public final class ComputationRunnable implements Runnable {
    public final Runnable task;

    public ComputationRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // When ThreadPools.current() is null the task is dropped without running.
        if (ThreadPools.current() == null) {
            return;
        }
        try {
            ThreadPools.getInstance().computationExecutor.execute(this.task);
        } catch (OutOfMemoryError e) {
            CoreLog.w("IBG-Core", "low memory, can't run computation task", e);
        }
    }
}
