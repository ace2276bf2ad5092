package app.threads;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, per task key, when it was queued, and logs a task that waited or ran longer than its
 * threshold (a threshold of 0 turns the check off).
 */
public final class ExecutionMonitor {
    public final long dequeueThreshold;
    public final long completionThreshold;
    public final Map<String, Long> timestamps = new HashMap<>();
    public int pending;

    public ExecutionMonitor(long dequeueThreshold, long completionThreshold) {
        this.dequeueThreshold = dequeueThreshold;
        this.completionThreshold = completionThreshold;
    }

    public synchronized void record(String key, long now, int state) {
        Long queuedAt = timestamps.get(key);
        if (queuedAt == null) {
            return;
        }
        long threshold = state == TaskState.states[0] ? dequeueThreshold : completionThreshold;
        if (threshold > 0 && now - queuedAt > threshold) {
            logging.InstabugLog.w("IBG-Core", "task " + key + " " + Utils.stateName(state) + " after " + (now - queuedAt) + " ms, pending: " + pending);
        }
    }
}
