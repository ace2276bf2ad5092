package app.form;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.SessionConfigurations;
import core.model.SessionConfig;
import prefs.SharedPreferences2;

/**
 * The APM's preferences ("instabug_apm"): the session store's settings (APM_SESSIONS_ENABLED, on
 * unless set; APM_SESSIONS_STORE_LIMIT, 300 unless set) and the counts the session manager keeps.
 * The experiments settings are the SDK's (app.config.SessionConfigurations).
 */
public final class PrefsStore implements StateAccessor {
    public final SharedPreferences2 prefs;
    public final SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE);
        this.prefs = new SharedPreferences2(preferences);
        this.editor = preferences.edit();
    }

    @Override
    public boolean isEnabled() {
        return prefs.getBoolean("APM_SESSIONS_ENABLED", true);
    }

    @Override
    public int getStoreLimit() {
        return prefs.getInt("APM_SESSIONS_STORE_LIMIT", 300);
    }

    /** Session settings of mode 0 turn the session store off, any other mode on. */
    @Override
    public void updateState(SessionConfig config) {
        if (config != null) {
            editor.putBoolean("APM_SESSIONS_ENABLED", config.mode != 0).apply();
        }
    }

    @Override
    public boolean isExperimentsEnabled() {
        return SessionConfigurations.INSTANCE.isExperimentsEnabled();
    }

    @Override
    public int getExperimentsLimit() {
        return SessionConfigurations.INSTANCE.getExperimentsLimit();
    }
}
