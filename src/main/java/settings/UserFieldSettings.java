package settings;

/** The SDK's stored settings of the user's fields (name, e-mail), loaded from its preferences before a form shows them. */
public final class UserFieldSettings {
    public static SettingsStore load() {
        return SettingsStore.getInstance();
    }
}
