/*
 * Reads all rows of the instabug_logs table through the shared DatabaseProvider and returns them
 * as a JSON array string of message, level and date objects; a missing provider gives "[]", and a
 * JSON error returns whatever rows were added before it.
 */
package logging;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import database.DatabaseProvider;

/** The SDK's logs (instabug_logs) as a JSON array, oldest first, for a report. */
public final class LogStore {
    private LogStore() {
    }

    public static String getLogs() {
        DatabaseProvider provider = DatabaseProvider.getInstance();
        JSONArray logs = new JSONArray();
        if (provider == null) {
            return logs.toString();
        }
        // The indexes 0, 1 and 2 read below follow this projection's column order;
        // try-with-resources closes the cursor.
        try (Cursor cursor = provider.openDatabase().query("instabug_logs", new String[]{"log_message", "log_level", "log_date"}, null, null)) {
            while (cursor.moveToNext()) {
                logs.put(new JSONObject().put("log_message", cursor.getString(0))
                        .put("log_level", cursor.getString(1)).put("log_date", cursor.getString(2)));
            }
        } catch (JSONException e) {
            InstabugLog.e("IBG-Core", "Could not read the logs", e);
        }
        return logs.toString();
    }
}
