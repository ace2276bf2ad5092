package featurecache;

import org.json.JSONException;
import org.json.JSONObject;

import app.hangs.HangConfig;
import hangregistry.ServiceRegistry;
import logging.InstabugLog;

/**
 * Takes the fatal hangs' share of the features the backend sent ("fatal_hangs": enabled and
 * sensitivity_ms) into their settings; clear makes them available again with the default sensitivity.
 */
public final class CacheStore {
    public void update(String featuresJson) {
        if (featuresJson == null) {
            return;
        }
        try {
            JSONObject hangs = new JSONObject(featuresJson).optJSONObject("fatal_hangs");
            if (hangs != null) {
                HangConfig config = ServiceRegistry.hangConfig.getValue();
                config.setFatalHangsAvailable(hangs.optBoolean("enabled", true));
                config.setFatalHangsSensitivity(hangs.optLong("sensitivity_ms", (Long) md.PreferenceKeys.fatalHangsSensitivity.getSecond()));
            }
        } catch (JSONException e) {
            InstabugLog.e("IBG-CR", "Could not read the fetched features", e);
        }
    }

    public void clear() {
        HangConfig config = ServiceRegistry.hangConfig.getValue();
        config.setFatalHangsAvailable(true);
        config.setFatalHangsSensitivity((Long) md.PreferenceKeys.fatalHangsSensitivity.getSecond());
    }
}
