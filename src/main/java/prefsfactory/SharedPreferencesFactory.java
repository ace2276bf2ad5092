package prefsfactory;

import android.content.Context;

import prefs.SharedPreferences2;

/**
 * Opens the SDK's named preferences files (private mode).
 */
public final class SharedPreferencesFactory {
    private SharedPreferencesFactory() {
    }

    public static SharedPreferences2 create(Context context, String name) {
        return new SharedPreferences2(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
