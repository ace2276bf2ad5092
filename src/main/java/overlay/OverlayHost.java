package overlay;

/**
 * Holds the overlay the SDK shows, or null (app.lanvalin.PauseSdkRunnable mode 2); nothing in the
 * tree creates one.
 */
public class OverlayHost {
    public volatile OverlayView overlay;
}
