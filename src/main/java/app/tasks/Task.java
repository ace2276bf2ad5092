package app.tasks;

import app.runner.TaskRunner;

/**
 * A piece of stored-session work that reports to its callback when it is done.
 */
public interface Task {
    void deleteSession(TaskRunner.Callback callback);
}
