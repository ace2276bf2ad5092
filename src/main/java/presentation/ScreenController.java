package presentation;

import io.reactivex.disposables.Disposable;

/** The SDK's screen in front: what it is subscribed to ends before a survey takes the screen. */
public final class ScreenController {
    private static ScreenController instance;
    public volatile Disposable subscription;

    public static synchronized ScreenController getInstance() {
        if (instance == null) instance = new ScreenController();
        return instance;
    }
}
