package app.state2;

import settings.ThemeManager;

/**
 * Wraps the ThemeManager that gates the SDK version check.
 */
public final class SdkVersionState {
    public final ThemeManager core;

    public SdkVersionState(ThemeManager core) {
        this.core = core;
    }
}
