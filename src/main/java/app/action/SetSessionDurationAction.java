/*
 * Stores the given duration on the record for a session id, keeping its stored session count.
 */
package app.action;

import app.persistence.UserTable;
import core.model.UserRecord;

/**
 * this class is used to set the current session duration
 */
public final class SetSessionDurationAction implements Action {

  public final String sessionId;
  public final long duration;

  public SetSessionDurationAction(long duration, String sessionId) {
    this.sessionId = sessionId;
    this.duration = duration;
  }

  @Override
  public final void run() {
    UserRecord storedUser = UserTable.getUserByUuid(sessionId);
    // With no stored record, the count falls back to zero.
    int previousSessionCount = storedUser != null ? storedUser.getSessionCount() : 0;
    UserTable.updateUser(new UserRecord(duration, previousSessionCount, sessionId));
  }
}
