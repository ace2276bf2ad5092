package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.AppContext;

/**
 * The v3 session's settings in the SDK's preferences ("instabug"): whether experiments are stored
 * with each session (V3_SESSION_EXPERIMENTS_ENABLED, on unless set) and how many at most
 * (V3_SESSION_EXPERIMENTS_LIMIT, 200 unless set). Without a context the defaults hold.
 */
public final class SessionConfigurations {
    public static final SessionConfigurations INSTANCE = new SessionConfigurations();

    private SessionConfigurations() {
    }

    private static SharedPreferences preferences() {
        Context context = AppContext.get();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    public boolean isExperimentsEnabled() {
        SharedPreferences preferences = preferences();
        return preferences == null || preferences.getBoolean("V3_SESSION_EXPERIMENTS_ENABLED", true);
    }

    public int getExperimentsLimit() {
        SharedPreferences preferences = preferences();
        return preferences == null ? 200 : preferences.getInt("V3_SESSION_EXPERIMENTS_LIMIT", 200);
    }
}
