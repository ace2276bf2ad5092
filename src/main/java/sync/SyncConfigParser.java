/*
 * Turns a JSON string into a SyncConfig with defaults of 720-minute interval, 10 sessions per
 * request and mode 2. Each missing key falls back to its own default, so {"interval":60} gives 60,
 * 10, 2. Input that is not valid JSON is logged and yields the full default config instead of
 * throwing.
 */
package sync;

import logging.SdkLogger;

import android.annotation.SuppressLint;

import utils.ListUtils;

import org.json.JSONObject;

import logging.ErrorReporter;

/* This parser extracts the sync settings from a JSON string.
 */
public final class SyncConfigParser {

    private static final String TAG = "IBG-Core";

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    public static SyncConfig parse(String json) {
        SyncConfig syncState = new SyncConfig(720, 10, 2);
        try {
            JSONObject jsonObject = new JSONObject(json);
            ListUtils errorReporter = new ListUtils(null);
            SyncConfig defaultConfig = new SyncConfig(720, 10, 2);
            try {
                int interval = jsonObject.optInt("interval", 720);
                int maxSessions = jsonObject.optInt("max_number", 10);
                int mode = jsonObject.optInt("mode", 2);
                syncState = new SyncConfig(interval, maxSessions, mode);
            } catch (Exception e) {
                // Errors while reading the fields are reported through this object, and all three
                // defaults replace any partial result.
                errorReporter.report(e);
                syncState = defaultConfig;
            }
        } catch (Exception e) {
            SdkLogger.logError(TAG, e.getClass().getSimpleName(), e);
        }
        return syncState;
    }
}
