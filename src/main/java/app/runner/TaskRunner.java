package app.runner;

/**
 * Runs tasks; a task tells it through its {@link Callback} that it has finished.
 */
public final class TaskRunner {
    public interface Callback {
        void onComplete();
    }
}
