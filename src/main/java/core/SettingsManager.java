package core;

import settings.ThemeManager;

/** The SDK's settings (settings.ThemeManager) under the name the feature requests form gives them. */
public final class SettingsManager {
    public static ThemeManager getInstance() {
        return ThemeManager.getInstance();
    }
}
