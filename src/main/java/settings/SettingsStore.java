package settings;

import android.content.SharedPreferences;

import onboarding.WelcomeMessageState;

/**
 * The SDK's "instabug" preferences with their editor; null until the SDK's context is known.
 */
public final class SettingsStore {
    public static SettingsStore instance;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    /** Kept apart from the preferences, so the app may set it before the SDK knows its context. */
    public static volatile WelcomeMessageState welcomeMessageState = WelcomeMessageState.LIVE;

    private SettingsStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            SharedPreferences prefs = ThemeManager.prefs();
            if (prefs == null) {
                return null;
            }
            instance = new SettingsStore(prefs);
        }
        return instance;
    }
}
