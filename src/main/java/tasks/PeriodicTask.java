package tasks;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.threads.PriorityThreadFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Work repeated on its own scheduled thread until it is shut down: the executor is made on first
 * use, scheduledTask is the pending repetition.
 */
public abstract class PeriodicTask {
    public final Lazy executor;
    public Future scheduledTask;
    private volatile boolean shutdown;

    protected PeriodicTask(String threadName) {
        executor = LazyKt.lazy(() -> Executors.newSingleThreadScheduledExecutor(new PriorityThreadFactory(threadName)));
    }

    public boolean isShutdown() {
        return shutdown;
    }

    /** Runs the task after delayMs and then every periodMs, in place of a pending repetition. */
    public synchronized void schedule(Runnable task, long delayMs, long periodMs) {
        if (shutdown) {
            return;
        }
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
        }
        scheduledTask = ((ScheduledExecutorService) executor.getValue()).scheduleWithFixedDelay(task, delayMs, periodMs, TimeUnit.MILLISECONDS);
    }

    /** Cancels the repetition and ends the thread; nothing is scheduled afterwards. */
    public synchronized void shutdown() {
        shutdown = true;
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
            scheduledTask = null;
        }
        if (executor.isInitialized()) {
            ((ScheduledExecutorService) executor.getValue()).shutdownNow();
        }
    }
}
