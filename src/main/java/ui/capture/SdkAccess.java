package ui.capture;

import cj.ShareLauncher;
import cj.ThemeManager;

public final class SdkAccess {
    /**
     * Touches the ThemeManager singleton first, then returns the ShareLauncher singleton; callers
     * null-check it.
     */
    public static ShareLauncher getConfig() {
        ThemeManager.getInstance().getClass();
        return ShareLauncher.getInstance();
    }
}
