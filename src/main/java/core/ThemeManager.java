package core;

/**
 * Another name of the SDK's settings {@link settings.ThemeManager}, whose static members it
 * inherits.
 */
public final class ThemeManager extends settings.ThemeManager {
    private static ThemeManager instance;

    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public static ThemeManager create() {
        return new ThemeManager();
    }
}
