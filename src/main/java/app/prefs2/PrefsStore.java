package app.prefs2;

import android.content.Context;

import storage.SharedPreferencesFactory;

import preferences.SharedPreferences2;
import preferences.SharedPreferencesEditor;

/**
 * Uses the preferences file "instabug". Every call fetches the preferences again from
 * SharedPreferencesFactory.
 */
public final class PrefsStore {
    public final Context context;
    public final String prefsName;

    public PrefsStore(Context context) {
        this.context = context;
        this.prefsName = "instabug";
    }

    /**
     * Reads a long from SharedPreferences.
     *
     * @param key The key to read.
     * @return The long value, or 0 if the preferences are unavailable.
     */
    public final long readLong(String key) {
        // A missing key also reads as 0, so a never-synced time or TTL is 0.
        long result;
        result = 0L;
        final SharedPreferences2 prefs =
                SharedPreferencesFactory.getSharedPreferences(
                        context, prefsName);
        if (prefs != null) {
            result = prefs.getLong(
                    key, 0L);
        }
        return result;
    }

    /**
     * Writes a long to SharedPreferences.
     *
     * @param value The long value.
     * @param key   The key to write.
     */
    public final void writeLong(long value, String key) {
        // The value comes before the key. The write is dropped without notice when the preferences
        // are unavailable.
        final SharedPreferences2 prefs =
                SharedPreferencesFactory.getSharedPreferences(
                        context, prefsName);
        if (prefs != null) {
            final SharedPreferencesEditor edit =
                    (SharedPreferencesEditor)
                            prefs.edit();
            edit.putLong(key, value);
            edit.apply();
        }
    }
}
