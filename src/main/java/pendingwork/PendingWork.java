package pendingwork;

/** Work left to do for the fatal hangs. */
public interface PendingWork {
    void process();
}
