package app.action;

import core.SessionPrefsProvider;
import settings.ThemeManager;
import app.persistence.UserTable;
import app.persistence.UserTracker;
import prefs.SharedPreferences2;
import core.model.UserRecord;

/**
 * Adds the current sessions count to the stored count of the given session
 */
public final class IncrementSessionCountAction implements Action {

  public final String sessionId;

  public IncrementSessionCountAction(String sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * {@inheritDoc}
   * <p>
   * This will set new sessions count to be the stored sessions count plus the current count
   */
  @Override
  public final void run() {
    int newSessionsCount = ThemeManager.getInstance().getSessionCount();
    UserRecord storedUser = UserTable.getUserByUuid(sessionId);
    int previousCount = storedUser != null ? storedUser.getSessionCount() : 0;
    // Example: stored count 3 plus current count 2 stores 5; with no stored record it stores just
    // the current count.
    newSessionsCount = previousCount + newSessionsCount;

    UserTracker.insertUser(newSessionsCount, sessionId);
    // update the last count
    if (SessionPrefsProvider.getInstance() != null) {
      SharedPreferences2 prefs = SessionPrefsProvider.getInstance().preferences;

      if (prefs != null) {
        prefs.edit().putInt("ib_sessions_count", newSessionsCount).apply();
      }
    }
  }
}
