package app.api;

/**
 * The SDK's public entry: the built SDK, or null before it is built. Its class is the lock the
 * public API's state changes take.
 */
public final class Instabug {
    private Instabug() {
    }

    public static AppContext getInstance() {
        return AppContext.getInstance();
    }
}
