package app.settings;

import android.content.SharedPreferences;

import prefs.SharedPreferences2;
import settings.SettingsStore;

/**
 * The SDK's "instabug" preferences as the version check (app.state2.VersionStateRegistry) reads
 * and writes them: {@link SettingsStore}'s preferences and editor. Null until the SDK knows its
 * context.
 */
public final class PreferencesManager {
    private static PreferencesManager instance;
    public final SharedPreferences2 prefs;
    public final SharedPreferences.Editor editor;
    private final SettingsStore store;

    private PreferencesManager(SettingsStore store) {
        this.store = store;
        this.prefs = new SharedPreferences2(store.prefs);
        this.editor = store.editor;
    }

    public static synchronized PreferencesManager getInstance() {
        SettingsStore store = SettingsStore.getInstance();
        if (store == null) {
            return null;
        }
        if (instance == null || instance.store != store) {
            instance = new PreferencesManager(store);
        }
        return instance;
    }
}
