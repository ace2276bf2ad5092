package app.api;

import app.chat2.MultiTaskRunnable;
import app.threads.BackgroundExecutor;

public abstract class BackgroundTask {
    public abstract void perform();

    /**
     * Executes a Runnable task in a background thread associated with the specified tag.
     *
     * @param task The Runnable task to execute.
     * @param tag  A tag used to identify the background executor for grouping or categorizing related tasks.
     */
    public static void execute2(final Runnable task, String tag) {
        // Tasks given the same tag go to the executor chosen for that tag.
        BackgroundExecutor.getExecutor(tag).execute(new MultiTaskRunnable(1, tag, task));
    }
}
