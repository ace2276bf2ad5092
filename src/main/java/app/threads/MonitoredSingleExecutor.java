/*
 * Single-thread pool that tracks each task with an ExecutionMonitor, keyed by the decimal string
 * of the task's hashCode. Submitting or executing stores an enqueue timestamp and increments the
 * pending count. beforeExecute records the dequeued state. afterExecute records completion,
 * decrements pending and drops the timestamp. The monitor's thresholds come from stored
 * preferences.
 */
package app.threads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import settings.SettingsStore;
import app.jobs.Job;

public final class MonitoredSingleExecutor extends BaseThreadPool {
    public final ExecutionMonitor monitor;

    public MonitoredSingleExecutor() {
        super("monitored-single-executor", 15L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new PriorityThreadFactory("monitored-single-executor"));
        SettingsStore settingsStore = SettingsStore.getInstance();
        long j = 0;
        // Both thresholds default to 0 when there is no SettingsStore or the key is absent.
        long j2 = settingsStore == null ? 0L : settingsStore.prefs.getLong("ib_dequeue_threshold", 0L);
        SettingsStore settingsStore2 = SettingsStore.getInstance();
        if (settingsStore2 != null) {
            j = settingsStore2.prefs.getLong("ib_completion_threshold", 0L);
        }
        this.monitor = new ExecutionMonitor(j2, j);
    }

    @Override
    public final Object submit(Job job) {
        ExecutionMonitor executionMonitor = this.monitor;
        String valueOf = String.valueOf(job.hashCode());
        executionMonitor.getClass();
        if (valueOf != null) {
            executionMonitor.timestamps.put(valueOf, Long.valueOf(System.currentTimeMillis()));
            synchronized (executionMonitor) {
                // pending is changed only while holding the monitor's lock, and is shared by
                // submit, execute and afterExecute.
                executionMonitor.pending++;
            }
        }
        return super.submit(job);
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable th) {
        super.afterExecute(runnable, th);
        ExecutionMonitor executionMonitor = this.monitor;
        // A null runnable is keyed as "0" here, whereas beforeExecute skips recording for a null
        // runnable.
        String valueOf = String.valueOf(runnable == null ? 0 : runnable.hashCode());
        executionMonitor.getClass();
        if (valueOf != null) {
            executionMonitor.record(valueOf, System.currentTimeMillis(), TaskState.states[1]);
            synchronized (executionMonitor) {
                executionMonitor.pending--;
            }
            executionMonitor.timestamps.remove(valueOf);
        }
    }

    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        ExecutionMonitor executionMonitor = this.monitor;
        // Integer.toString of the hashCode produces the same key string as String.valueOf(int) in
        // the other hooks, e.g. 42 gives "42".
        String obj = runnable == null ? null : Integer.valueOf(runnable.hashCode()).toString();
        executionMonitor.getClass();
        if (obj != null) {
            executionMonitor.record(obj, System.currentTimeMillis(), TaskState.states[0]);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        ExecutionMonitor executionMonitor = this.monitor;
        // Execute wraps the task before keying, so the key comes from the wrapper's hashCode, not
        // from the caller's runnable.
        Runnable wrapped = new ExceptionSafeRunnable(runnable);
        String valueOf = String.valueOf(wrapped.hashCode());
        executionMonitor.getClass();
        if (valueOf != null) {
            executionMonitor.timestamps.put(valueOf, Long.valueOf(System.currentTimeMillis()));
            synchronized (executionMonitor) {
                executionMonitor.pending++;
            }
        }
        // Counted under the wrapper's key; the wrapper swallows task failures, so they never reach
        // afterExecute as a throwable.
        super.execute(wrapped);
    }
}
