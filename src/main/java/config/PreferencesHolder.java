/*
 * Keeps one holder of the chat's preferences per application context, built lazily by getInstance;
 * setPushTokenSent writes through it.
 */
package config;

import android.content.Context;

import app.api.AppContext;
import preferences.SharedPreferences2;
import storage.SharedPreferencesFactory;

/**
 * The chat's settings (the "instabug_chat" preferences), among them whether the push token was
 * sent ("ibc_is_push_notification_token_sent"). None while the SDK has no application context.
 */
public final class PreferencesHolder {
    private static PreferencesHolder instance;

    public final Context context;
    public final SharedPreferences2 preferences;

    private PreferencesHolder(Context context) {
        this.context = context;
        this.preferences = SharedPreferencesFactory.getSharedPreferences(context, "instabug_chat");
    }

    public static synchronized PreferencesHolder getInstance() {
        Context context = AppContext.getApplicationContext();
        // Returns null instead of building a holder without a context, so callers must check for
        // null, as setPushTokenSent does.
        if (context == null) {
            return null;
        }
        // Compared by reference: a different application context object replaces the cached holder
        // and its preferences.
        if (instance == null || instance.context != context) {
            instance = new PreferencesHolder(context);
        }
        return instance;
    }

    public static void setPushTokenSent(boolean sent) {
        PreferencesHolder holder = getInstance();
        // With no context or no preferences, the flag is silently not written.
        if (holder != null && holder.preferences != null) {
            holder.preferences.edit().putBoolean("ibc_is_push_notification_token_sent", sent).apply();
        }
    }
}
