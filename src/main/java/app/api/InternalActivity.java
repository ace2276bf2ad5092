package app.api;

/**
 * Marks the SDK's own activities, which never count as the app's foreground screen.
 */
public interface InternalActivity {
}
