/*
 * Preference entry backed by the "instabug" shared preferences file; the key and default go to the
 * base class, and the default is also kept in a public field.
 */
package app.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.AppContext;
import app.prefs.PreferencesBase;
import storage.SharedPreferencesFactory;

public final class InstabugSharedPreferences extends PreferencesBase {

    public final Object defaultValue;

    public InstabugSharedPreferences(String key, Object defaultValue) {
        super(key, defaultValue);
        this.defaultValue = defaultValue;
    }


    @Override
    public final SharedPreferences getPreferences() {
        Context context = AppContext.getApplicationContext();
        // Null when no application context is set.
        return context == null ? null : SharedPreferencesFactory.getSharedPreferences(context, "instabug");

    }
}
