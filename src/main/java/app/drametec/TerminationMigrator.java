package app.drametec;

import app.settings.SettingsStore;

/**
 * The app-termination module's stored values (prefs "instabug_terminations", app.settings.SettingsStore):
 * lookup reads the one kept under a name, so that StringLookupTask can queue the read as a Callable.
 */
public final class TerminationMigrator {
    private TerminationMigrator() {
    }

    /** The value stored under the name, or null when there is none or the SDK has no context yet. */
    public static Object lookup(String name) {
        SettingsStore store = SettingsStore.getInstance();
        return store == null ? null : store.prefs.getAll().get(name);
    }
}
