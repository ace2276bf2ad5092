package app.action;

import app.persistence.UserTable;

import core.model.UserRecord;

/**
 * Marks the identified user as seen now, keeping their stored session count, so the user table
 * evicts users that were not seen for longest first.
 */
public final class AppInfoRequest implements Action {
  public final String userUuid;

  public AppInfoRequest(String userUuid) {
    this.userUuid = userUuid;
  }

  @Override
  public final void run() {
    UserRecord stored = UserTable.getUserByUuid(userUuid);
    if (stored != null) {
      UserTable.updateUser(new UserRecord(System.currentTimeMillis(), stored.sessionCount, userUuid));
    }
  }
}
