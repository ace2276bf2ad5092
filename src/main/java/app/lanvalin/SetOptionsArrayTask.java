/*
 * Defers work to the background executor by handing it this task, holding the ids array, wrapped
 * as a TaskRunnable with mode 1.
 */
package app.lanvalin;

import app.threads.BackgroundExecutor;

import handlers.TaskRunnable;

import tasks.Task;

public final class SetOptionsArrayTask implements Task {
    public final int[] ids;

    public SetOptionsArrayTask(int[] ids) {
        this.ids = ids;
    }

    @Override
    public final void run() {
        BackgroundExecutor.execute(new TaskRunnable(this, 1));
    }
}
