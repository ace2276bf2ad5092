/*
 * Runs a file deletion as a Runnable and passes the outcome to an optional callback: the boolean
 * result goes to onResult, and anything thrown goes to onError.
 */
package app.files;

public final class DeleteTask implements Runnable {
    public final FileDeleteTask task;
    public final TaskCallback callback;

    public DeleteTask(FileDeleteTask fileDeleteTask, TaskCallback taskCallback) {
        this.task = fileDeleteTask;
        this.callback = taskCallback;
    }

    @Override
    public void run() {
        try {
            boolean deleted = this.task.deleteFile();
            TaskCallback taskCallback = this.callback;
            // With a null callback the result is dropped. Because onResult is called inside the
            // try, an exception it throws is also routed to onError.
            if (taskCallback != null) {
                taskCallback.onResult(Boolean.valueOf(deleted));
            }
        } catch (Throwable throwable) {
            TaskCallback taskCallback = this.callback;
            if (taskCallback != null) {
                taskCallback.onError(throwable);
            }
        }
    }
}
