package user;

import app.persistence.UserTracker;

/**
 * Makes sure the SDK's user table holds the current user, with the sessions counted so far.
 */
public final class UserSyncTask implements Runnable {
  @Override
  public void run() {
    UserTracker.insertUserIfAbsent(theme.ThemeManager.getUserId(), SessionIdProvider.getUserUuid());
  }
}
