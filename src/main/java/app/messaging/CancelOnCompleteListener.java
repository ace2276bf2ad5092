/*
 * When a pending task completes, removes its key from the ProgressConfig's pendingResponses while
 * holding that map's lock. It then cancels the scheduled timeout without interrupting it, so a
 * finished request is neither tracked nor timed out afterwards.
 */
package app.messaging;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import tasks.OnCompleteListener;
import tasks.PendingTask;

public final class CancelOnCompleteListener implements OnCompleteListener {
    public final ProgressConfig owner;
    public final String key;
    public final ScheduledFuture timeoutTask;

    @Override
    public final void onComplete(PendingTask task) {
        ProgressConfig progressConfiguration = this.owner;
        String taskId = this.key;
        Future scheduledTimeout = this.timeoutTask;
        synchronized (progressConfiguration.pendingResponses) {
            progressConfiguration.pendingResponses.remove(taskId);
        }
        scheduledTimeout.cancel(false);
    }

    public CancelOnCompleteListener(ProgressConfig prog, String taskId, ScheduledFuture timeoutTask){
        this.owner = prog;
        this.key = taskId;
        this.timeoutTask = timeoutTask;
    }

}
