package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.AppContext;

/**
 * The app-termination module's settings, prefs "instabug_terminations": whether the backend's
 * features (the "featuresFetched" event) leave app terminations on (key "app_terminations",
 * on unless the features say otherwise). Null until the SDK's context is known.
 */
public final class SettingsStore {
    private static SettingsStore instance;
    public final SharedPreferences prefs;

    private SettingsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            Context context = AppContext.getAppContext();
            if (context == null) {
                return null;
            }
            instance = new SettingsStore(context.getSharedPreferences("instabug_terminations", Context.MODE_PRIVATE));
        }
        return instance;
    }

    /** Keeps what the features JSON says of app terminations; a value that is no JSON changes nothing. */
    public void save(String featuresJson) {
        if (featuresJson == null) {
            return;
        }
        try {
            boolean enabled = new JSONObject(featuresJson).optBoolean("app_terminations", true);
            prefs.edit().putBoolean("app_terminations_enabled", enabled).apply();
        } catch (JSONException e) {
            // not features: the stored setting stays
        }
    }

    public boolean isEnabled() {
        return prefs.getBoolean("app_terminations_enabled", true);
    }
}
