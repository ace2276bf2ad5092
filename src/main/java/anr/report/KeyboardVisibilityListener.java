/*
 * Turns global layout passes into keyboard open and close events by re-checking the watcher's
 * activity on each pass and calling the state listener only when the result differs from the
 * stored one.
 */
package anr.report;

import android.app.Activity;
import android.view.ViewTreeObserver;

// Listener for global layout changes to track keyboard visibility.
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardDetector watcher;
    public boolean keyboardOpen;

    public KeyboardVisibilityListener(KeyboardDetector watcher) {
        this.watcher = watcher;
        Activity activity = (Activity) this.watcher.activityReference.get();
        // Seeding from the current state means no event fires for the state already present at
        // construction.
        this.keyboardOpen = KeyboardDetector.isKeyboardShown(activity);
    }

    @Override
    public final void onGlobalLayout() {
        Activity activity = (Activity) this.watcher.activityReference.get();
        boolean isOpen = KeyboardDetector.isKeyboardShown(activity);
        if (isOpen != this.keyboardOpen) {
            this.watcher.stateListener.onKeyboardStateChanged(isOpen);
            this.keyboardOpen = isOpen;
        }
    }
}
