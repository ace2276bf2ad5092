package settings;

/**
 * Another name of the SDK's preferences {@link SettingsStore}.
 */
public final class PreferencesCache {
    private PreferencesCache() {
    }

    public static SettingsStore getInstance() {
        return SettingsStore.getInstance();
    }
}
