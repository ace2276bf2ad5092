package tasks;

/**
 * A public SDK call, such as setting the bug-reporting state, that runs its work when called.
 */
public interface Task {
    void run();
}
