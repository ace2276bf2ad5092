package settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import app.api.AppContext;
import app.api.Feature;
import app.api.FeatureFlags;

/**
 * The SDK's persisted settings (the "instabug" preferences): app token, identified user, SDK
 * version and migration bookkeeping, locale and theme colour. Everything lives in the
 * preferences, so each instance reads the same values.
 */
public class ThemeManager {
    public static final String SDK_VERSION = "11.9.0";
    private static ThemeManager instance;
    private static volatile Locale locale;
    private static volatile int primaryColor = 0xFF1D82DC;

    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /** The sessions counted so far. */
    public int getSessionCount() {
        return theme.ThemeManager.getUserId();
    }

    public static ThemeManager create() {
        return new ThemeManager();
    }

    /** The settings can be read: the SDK knows its context. */
    public static boolean isInitialized() {
        return prefs() != null;
    }

    static SharedPreferences prefs() {
        Context context = AppContext.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    private static String getString(String key, String fallback) {
        SharedPreferences prefs = prefs();
        return prefs == null ? fallback : prefs.getString(key, fallback);
    }

    private static void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /** The token the SDK was built with in this process, else the one saved last. */
    public static String getAppToken() {
        String token = SessionState.getInstance().appToken;
        return token != null ? token : getString("ib_app_token", null);
    }

    public static void setAppToken(String token) {
        putString("ib_app_token", token);
    }

    /** The token the SDK was built with, as stored. */
    public static String generateAppToken() {
        return getAppToken();
    }

    public static String getIdentifiedEmail() {
        return getString("ib_identified_email", "");
    }

    public static void setIdentifiedEmail(String email) {
        putString("ib_identified_email", email);
    }

    public void setIdentifier(String identifier) {
        putString("ib_user_identifier", identifier);
    }

    public void setUserUuid(String uuid) {
        user.SessionIdProvider.setUserUuid(uuid);
    }

    /** Whether the user's data is being reset (app.action.ResetUserAction). */
    public void setResetting(boolean resetting) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean("ib_is_user_resetting", resetting).apply();
        }
    }

    public void setSessionActive(boolean active) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean("ib_is_session_active", active).apply();
        }
    }

    public static String getSdkVersion() {
        return getString("ib_sdk_version", null);
    }

    public static void updateSdkVersion() {
        putString("ib_sdk_version", SDK_VERSION);
    }

    public static boolean hasStoredSdkVersion() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.contains("ib_sdk_version");
    }

    /** The version the SDK data was last written by; the current one on a first run. */
    public static String getPreviousSdkVersion() {
        return getString("ib_sdk_version", SDK_VERSION);
    }

    public static void storeCurrentSdkVersion() {
        updateSdkVersion();
    }

    public static int getLastMigrationVersion() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt("ib_last_migration_version", 0);
    }

    public static void setLastMigrationVersion(int version) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt("ib_last_migration_version", version).apply();
        }
    }

    public static Locale getLocale(Context context) {
        Locale set = locale;
        if (set != null) {
            return set;
        }
        return context == null ? Locale.getDefault() : context.getResources().getConfiguration().getLocales().get(0);
    }

    public static void setLocale(Locale value) {
        locale = value;
    }

    public static int getThemeColor() {
        return primaryColor;
    }

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getColor() {
        return primaryColor;
    }

    /** The background of the SDK's screens: white in the light theme, near black in the dark one. */
    public int getBackgroundColor() {
        return AppContext.getColorTheme() == app.api.InstabugColorTheme.InstabugColorThemeDark ? 0xFF1E1E1E : 0xFFFFFFFF;
    }

    public static Feature.FeatureState getFeatureState(Feature feature) {
        return FeatureFlags.getInstance().getFeatureState(feature);
    }

    public static void setFeatureState(Feature feature, boolean enabled) {
        FeatureFlags.getInstance().setFeatureState(feature, enabled ? Feature.FeatureState.ENABLED : Feature.FeatureState.DISABLED);
    }
}
