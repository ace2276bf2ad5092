package app.lanvalin;

import android.content.Context;

import app.api.AppContext;

import preferences.SharedPreferences2;

import storage.SharedPreferencesFactory;

/**
 * The bug report's storage permission as the SDK last recorded it (app.list.DeferredTask kind 1
 * records a grant): whether it is granted and the mode it was recorded in, kept in the bug
 * reporting preferences so that they outlive the process.
 */
public final class StoragePermissionState {
    private static StoragePermissionState instance;

    public volatile boolean granted;
    public volatile int mode;

    /** The state, read from the preferences on first use (nothing granted while none are stored). */
    public static synchronized StoragePermissionState getInstance() {
        if (instance == null) {
            instance = new StoragePermissionState();
            SharedPreferences2 preferences = getPreferences();
            if (preferences != null) {
                instance.granted = preferences.getBoolean("storage_permission_granted", false);
                instance.mode = preferences.getInt("storage_permission_mode", 0);
            }
        }
        return instance;
    }

    /** Writes the state to the preferences; without a context it stays in memory only. */
    public static synchronized void save() {
        SharedPreferences2 preferences = getPreferences();
        if (preferences != null) {
            StoragePermissionState state = getInstance();
            preferences.edit().putBoolean("storage_permission_granted", state.granted)
                    .putInt("storage_permission_mode", state.mode).apply();
        }
    }

    private static SharedPreferences2 getPreferences() {
        Context context = AppContext.getContext();
        return context == null ? null : SharedPreferencesFactory.getSharedPreferences(context, "instabug_bug_reporting");
    }
}
