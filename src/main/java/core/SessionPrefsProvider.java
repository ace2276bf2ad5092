package core;

import android.content.Context;

import app.api.AppContext;

import prefs.SharedPreferences2;

/**
 * The SDK's own preferences file ("instabug"), where it keeps its session counts.
 */
public final class SessionPrefsProvider {
    public static SessionPrefsProvider instance;

    public final SharedPreferences2 preferences;

    private SessionPrefsProvider(SharedPreferences2 preferences) {
        this.preferences = preferences;
    }

    /** Null until the SDK has the application's context. */
    public static synchronized SessionPrefsProvider getInstance() {
        if (instance == null) {
            Context context = AppContext.getApplicationContext();
            if (context == null) {
                return null;
            }
            instance = new SessionPrefsProvider(new SharedPreferences2(context.getSharedPreferences("instabug", Context.MODE_PRIVATE)));
        }
        return instance;
    }
}
