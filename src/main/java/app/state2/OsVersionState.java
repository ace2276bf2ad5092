package app.state2;

import settings.ThemeManager;

/**
 * Wraps the ThemeManager that gates the OS version check.
 */
public final class OsVersionState {
    public final ThemeManager core;

    public OsVersionState(ThemeManager core) {
        this.core = core;
    }
}
