package remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.AppContext;

/**
 * The bug-reporting settings the backend sent (the "instabug_bug" preferences), such as the
 * remote report categories under "ib_remote_report_categories".
 */
public final class RemoteConfigStore {
    public static final String PREFS = "instabug_bug";
    private static RemoteConfigStore instance;

    public final SharedPreferences prefs;

    private RemoteConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Null before the SDK has a context. */
    public static synchronized RemoteConfigStore getInstance() {
        if (instance == null) {
            Context context = AppContext.getApplicationContext();
            if (context == null) {
                return null;
            }
            instance = new RemoteConfigStore(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
        }
        return instance;
    }
}
