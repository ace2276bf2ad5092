package app.screenshot;

/**
 * The SDK's screenshot capture, one per process: profilerSubscription is its subscription (an
 * io.reactivex Disposable) while one is open, which the SDK's pause (app.lanvalin.PauseSdkRunnable)
 * ends. Nothing in the tree opens one.
 */
public final class ScreenshotCaptureManager {
    private static ScreenshotCaptureManager instance;

    public volatile Object profilerSubscription;

    public static synchronized ScreenshotCaptureManager getInstance() {
        if (instance == null) {
            instance = new ScreenshotCaptureManager();
        }
        return instance;
    }
}
