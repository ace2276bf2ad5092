/*
 * Runnable that pairs a service holder with an attachment record and, when run, hands itself to
 * the background executor inside a lifecycle task.
 */
package app.dispatch;

import records.AttachmentRecord;
import app.startup.PostLifecycleTask;
import app.threads.BackgroundExecutor;

public final class DispatchTask implements Runnable {
    public final ServiceHolder holder;

    public final AttachmentRecord callback;

    public DispatchTask(ServiceHolder serviceHolder, AttachmentRecord attachment) {
        this.holder = serviceHolder;
        this.callback = attachment;
    }

    @Override
    public final synchronized void run() {
        // run returns right after submitting, so the real work happens later on the executor's
        // thread, not on the caller's.
        BackgroundExecutor.submit(new PostLifecycleTask(this, 1));
    }
}
