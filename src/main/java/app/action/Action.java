package app.action;

/**
 * Represent an Action that can be submitted to an {@link ActionQueue}
 * <p>
 * {@link #run()} must be implemented here
 */
public interface Action {
  /**
   * An Exception thrown here is logged by ActionQueue.runSafely, not rethrown.
   */
  void run();
}
