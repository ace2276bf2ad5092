package app.action;

import app.cache.CacheManager;
import app.persistence.UserTable;
import core.model.UserRecord;

/**
 * Starts a new session for the given session id
 */
public final class StartSessionAction implements Action {

  public final String sessionId;

  /**
   * Instantiates a new Start session action.
   *
   * @param sessionId the session id
   */
  public StartSessionAction(String sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * {@inheritDoc}
   * <p>
   * This will set the current session to be the given session
   */
  @Override
  public final void run() {
    // invalidate cached records since we are about to start new session
    CacheManager.getInstance().invalidate();

    // The session id doubles as the user uuid for the record lookup.
    final String sid = sessionId;
    // reset the duration while keeping the session count
    final UserRecord user = UserTable.getUserByUuid(sid);
    // Defaults to 0 when no record exists, so a first session stores count 0 and duration 0.
    int previousSessionCount = 0;

    // check sessions count. if previous Record available then we use its session count
    if (user != null) {
      previousSessionCount = user.getSessionCount();
    }
    UserTable.updateUser(new UserRecord(0L, previousSessionCount, sid));
  }
}
