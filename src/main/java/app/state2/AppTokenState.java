/*
 * Wraps the ThemeManager that gates the app-token check.
 */
package app.state2;

import settings.ThemeManager;

public final class AppTokenState {
    public final ThemeManager core;

    public AppTokenState(ThemeManager core) {
        this.core = core;
    }
}
