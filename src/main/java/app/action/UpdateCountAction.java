package app.action;

import app.persistence.UserTracker;

/**
 * Update the current session counts
 */
public final class UpdateCountAction implements Action {
  public final String key;
  public final int count;

  /**
   * Instantiates a new Update count action.
   *
   * @param key   the key
   * @param count the new count to be set
   */
  public UpdateCountAction(String key, int count) {
    this.key = key;
    this.count = count;
  }

  /** {@inheritDoc} */
  @Override
  public final void run() {
    String sid = key;
    // The key is passed as the session id, with the count first to match insertUserIfAbsent's
    // parameters.
    UserTracker.insertUserIfAbsent(count, sid);
  }
}
