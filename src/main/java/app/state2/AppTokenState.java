package app.state2;

import app.settings.ThemeManager;

/**
 * Holds the ThemeManager read by checkChanges; a null core skips the app token check.
 */
public final class AppTokenState {
    public final ThemeManager core;

    public AppTokenState(ThemeManager core) {
        this.core = core;
    }
}
