/*
 * Stores whether ANR reporting is available as a boolean in the crash store's shared preferences.
 * The value comes from the "anr" field of a features JSON string, and reset removes it. Both
 * methods do nothing while no preferences are available.
 */
package l9;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import config.CoreConfig;
import crash.state.CrashStore;
import logging.InstabugLog;

/**
 * Keeps whether the backend makes ANR reporting available ("anr" in the fetched features, on
 * when not named) in the crash preferences, "is_anr_available".
 */
public final class SessionState implements CoreConfig {
    public static final String KEY = "is_anr_available";

    /**
     * Null when CrashStore has no instance or its prefs field is null; both callers then skip the
     * write.
     */
    static SharedPreferences prefs() {
        CrashStore store = CrashStore.getInstance();
        return store == null ? null : store.prefs;
    }

    @Override
    public void setConfig(String featuresJson) {
        SharedPreferences prefs = prefs();
        if (prefs == null || featuresJson == null) {
            return;
        }
        // Malformed JSON is only logged and leaves the stored value unchanged.
        try {
            // optBoolean gives true for a missing key, so {"anr":false} stores false and {} stores
            // true.
            boolean available = new JSONObject(featuresJson).optBoolean("anr", true);
            prefs.edit().putBoolean(KEY, available).apply();
        } catch (JSONException e) {
            InstabugLog.e("IBG-CR", "Could not read the fetched features", e);
        }
    }

    @Override
    public void reset() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(KEY).apply();
        }
    }
}
