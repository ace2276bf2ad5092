package overlay;

/**
 * A view the SDK shows over the app's screen (app.lanvalin.PauseSdkRunnable mode 2 hides it, then
 * takes it off the screen).
 */
public interface OverlayView {
    void hide();

    void detach();
}
