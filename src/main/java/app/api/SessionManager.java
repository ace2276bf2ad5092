package app.api;

/**
 * The SDK's session bookkeeping, made once when the SDK is built.
 */
public final class SessionManager {
    public static volatile SessionManager instance;
    public final settings.ThemeManager settings;

    public SessionManager(settings.ThemeManager settings) {
        this.settings = settings;
    }
}
