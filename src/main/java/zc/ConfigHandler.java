package zc;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.AppContext;
import diagnostics.setup.DiagnosticsKeys;

/**
 * Keeps what the backend's features (the "featuresFetched" event) say of crash diagnostics (key
 * "crash_diagnostics", available unless they say otherwise) under
 * DiagnosticsKeys.crashDiagnosticsAvailableKey, prefs "instabug_crash".
 */
public final class ConfigHandler {
    public void handleConfig(String featuresJson) {
        Context context = AppContext.getContext();
        if (context == null || featuresJson == null) {
            return;
        }
        try {
            boolean available = new JSONObject(featuresJson).optBoolean("crash_diagnostics", DiagnosticsKeys.crashDiagnosticsAvailableKey.getSecond());
            context.getSharedPreferences("instabug_crash", Context.MODE_PRIVATE).edit()
                    .putBoolean(DiagnosticsKeys.crashDiagnosticsAvailableKey.getFirst(), available).apply();
        } catch (JSONException e) {
            // not features: the stored availability stays
        }
    }
}
