package app.action;

/**
 * Internal Runnable for {@link ActionQueue}. Runs all the deferred actions of the queue safely.
 */
public final class QueueRunner implements Runnable {
  public final ActionQueue queue;

  public QueueRunner(ActionQueue queue) {
    this.queue = queue;
  }

  /** {@inheritDoc} */
  @Override
  public final void run() {
    // Deferred actions run in insertion order, and a failing action does not stop the rest.
    for (Action deferredAction : queue.deferredActions) {
      ActionQueue.runSafely(deferredAction);
    }
  }
}
