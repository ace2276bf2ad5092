package app.startup;

/**
 * When the app first came to the foreground (null before it did).
 */
public interface ForegroundTimeProvider {
    Long getForegroundTime();
}
