package preferences;

import android.content.SharedPreferences;

import remoteconfig.RemoteConfigStore;

/**
 * The bug-reporting preferences ("instabug_bug", as RemoteConfigStore holds them) with one editor
 * kept for them, so that what is put through {@link #getEditor()} is applied by a later
 * getEditor().apply().
 */
public final class ReportPrefs {
    private static ReportPrefs instance;

    private final SharedPreferences.Editor editor;

    private ReportPrefs(SharedPreferences prefs) {
        this.editor = prefs.edit();
    }

    /** Null before the SDK has a context. */
    public static synchronized ReportPrefs getInstance() {
        if (instance == null) {
            RemoteConfigStore store = RemoteConfigStore.getInstance();
            if (store == null) {
                return null;
            }
            instance = new ReportPrefs(store.prefs);
        }
        return instance;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }
}
