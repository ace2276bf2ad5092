package app.action;

import app.persistence.UserTable;
import core.model.UserRecord;

/**
 * Update current session record in database with the given session count
 */
public final class UpdateSessionRecordAction implements Action {
  public final String key;
  public final int value;

  /**
   * Instantiates a new Update session record action.
   *
   * @param key   the key
   * @param value the value
   */
  public UpdateSessionRecordAction(String key, int value) {
    this.key = key;
    this.value = value;
  }

  /**
   * {@inheritDoc}
   * <p>
   * This will store the given session count for the given session
   */
  @Override
  public final void run() {
    // The key is used as the user uuid for both the lookup and the new record.
    final String sid = key;
    final int count = value;
    final UserRecord userRecord = UserTable.getUserByUuid(sid);
    // Keeps the stored duration and replaces only the session count; with no stored record the
    // duration starts at 0.
    long previousDuration = 0L;
    // check duration. if previous Record available then we use its duration
    if (userRecord != null) {
      previousDuration = userRecord.getDuration();
    }
    UserTable.updateUser(new UserRecord(previousDuration, count, sid));
  }
}
