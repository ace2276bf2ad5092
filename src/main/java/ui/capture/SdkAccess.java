package ui.capture;

import core.SessionPrefsProvider;
import settings.ThemeManager;

public final class SdkAccess {
    /**
     * Touches the ThemeManager singleton first, then returns the SDK's preferences; callers
     * null-check it.
     */
    public static SessionPrefsProvider getConfig() {
        ThemeManager.getInstance().getClass();
        return SessionPrefsProvider.getInstance();
    }
}
