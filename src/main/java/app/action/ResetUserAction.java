package app.action;

import core.SessionPrefsProvider;
import settings.ThemeManager;
import prefs.SharedPreferences2;
import session.SessionIdProvider;
import ui.capture.SdkAccess;

/**
 * This action is used upon user resetting. It resets the stored session count, the user uuid,
 * the identifier and the session and device ids.
 */
public final class ResetUserAction implements Action {
  public final String userId;

  /**
   * Instantiates a new Reset user action.
   *
   * @param userId the user id
   */
  public ResetUserAction(String userId) {
    this.userId = userId;
  }

  @Override
  public final void run() {
    // The stored counter is reset only when a config exists and the preferences are loaded;
    // otherwise it is left unchanged.
    if (SdkAccess.getConfig() != null) {
      // reset counter
      SharedPreferences2 prefs = SessionPrefsProvider.getInstance().preferences;
      if (prefs != null) {
        prefs.edit().putInt("ib_sessions_count", 0).apply();
      }
    }
    ThemeManager.getInstance().setSessionActive(true);
    ThemeManager.getInstance().setUserUuid(userId);
    // clear the identifier associated with the previous user
    ThemeManager.getInstance().setIdentifier(null);
    // reset both sessionID and deviceId
    SessionIdProvider.setSessionId("");
    SessionIdProvider.setDeviceId("");
    ThemeManager.getInstance().setResetting(false);
    // clear runs after both ids are set to empty strings and resetting is switched off.
    SessionIdProvider.clear();
  }
}
