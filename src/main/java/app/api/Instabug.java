package app.api;

import android.content.Context;

/**
 * The SDK's public entry: the built SDK, or null before it is built. Its class is the lock the
 * public API's state changes take.
 */
public final class Instabug {
    /** The application context the app handed over when it asked for the build. */
    public static volatile Context applicationContext;

    private Instabug() {
    }

    public static AppContext getInstance() {
        return AppContext.getInstance();
    }
}
