/*
 * Lazily opens the crash preferences through a factory and holds them in one shared instance.
 */
package crash.state;

import android.content.Context;

import prefs.SharedPreferences2;

import prefsfactory.SharedPreferencesFactory;

import app.api.AppContext;

public final class CrashStore {
    public static CrashStore instance;
    public SharedPreferences2 prefs;

    public CrashStore(Context context) {
        this.prefs = SharedPreferencesFactory.create(context, "instabug_crash");
    }

    /**
     * Returns null until an application context exists. The first call that finds a context
     * creates the instance, and later calls return that same one.
     */
    public static CrashStore getInstance() {
        if (instance == null && AppContext.getApplicationContext() != null) {
            Context context = AppContext.getApplicationContext();
            instance = new CrashStore(context);
        }
        return instance;
    }
}
