package app.action;

import logging.InstabugLog;
import app.threads.BackgroundExecutor;
import app.threads.SafeTaskRunnable;
import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A queue of actions. Immediate actions run on dispatch, deferred actions run in order on the
 * queue's executor.
 *
 * @see Action
 */
public final class ActionQueue {
  /** The executor instance for this queue */
  public final Executor executor;
  /** Immediate actions list. */
  public final ArrayList<Action> immediateActions;
  /** Actions to run in background, iterated by {@link QueueRunner} */
  public final ArrayList<Action> deferredActions;

  public ActionQueue(Executor executor) {
    this.executor = executor;
    this.immediateActions = new ArrayList<>();
    this.deferredActions = new ArrayList<>();
  }

  /**
   * Convenient factory method
   *
   * @return A new {@link ActionQueue} on the {@link BackgroundExecutor}
   */
  public static ActionQueue create() {
    return new ActionQueue(BackgroundExecutor.getInstance().executor);
  }

  /**
   * Used internally to safely run actions (surround them with try catch)
   *
   * @param action The action to run (does not need to have a reference to the queue)
   */
  public static void runSafely(Action action) {
    try {
      action.run();
    } catch (Exception e) {
      // Only Exception is caught, so an Error still propagates to the caller.
      InstabugLog.warn("IBG-Core", "Error while running action: " + e.getMessage(), e);
    }
  }

  /**
   * Enqueue the given action to run in background
   *
   * @param action the action to run
   */
  public final void enqueue(Action action) {
    // Enqueuing only stores the action; nothing runs until dispatch is called.
    deferredActions.add(action);
  }

  /** Dispatch the queue, all enqueued items will start getting executed. */
  public final void dispatch() {
    for (Action a : immediateActions) {
      runSafely(a);
    }

    // Immediate actions finish on the calling thread first; only then are the deferred ones handed
    // to the executor, wrapped twice against failures.
    executor.execute(new SafeTaskRunnable(new QueueRunner(this)));
  }
}
