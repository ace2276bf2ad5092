package storage;

import android.content.Context;

import preferences.SharedPreferences2;

/**
 * Hands out the SDK's preferences files.
 */
public final class SharedPreferencesFactory {
    private SharedPreferencesFactory() {
    }

    /**
     * The named preferences file, or null without a context; its edit() is a
     * prefs.SharedPreferencesEditor.
     */
    public static SharedPreferences2 getSharedPreferences(Context context, String name) {
        if (context == null) {
            return null;
        }
        return prefsfactory.SharedPreferencesFactory.create(context, name);
    }

    public static SharedPreferences2 get(Context context, String name) {
        return getSharedPreferences(context, name);
    }

    /** The SDK's database (database.DatabaseProvider), or null before the SDK has a context. */
    public static database.SqlDatabase getDatabase() {
        database.DatabaseProvider provider = database.DatabaseProvider.getInstance();
        return provider == null ? null : provider.openDatabase();
    }
}
