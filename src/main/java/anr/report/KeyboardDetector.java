package anr.report;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Watches whether the soft keyboard is shown over an activity (KeyboardVisibilityListener) and
 * tells its listener when that changes.
 */
public final class KeyboardDetector {
    public final WeakReference<Activity> activityReference;
    public final KeyboardStateListener stateListener;

    public KeyboardDetector(Activity activity, KeyboardStateListener stateListener) {
        this.activityReference = new WeakReference<>(activity);
        this.stateListener = stateListener;
    }

    /**
     * Whether the window's visible part leaves more than 15% of its height to a keyboard, the rule the
     * bug report's own KeyboardVisibilityListener uses.
     */
    public static boolean isKeyboardShown(Activity activity) {
        if (activity == null) {
            return false;
        }
        View root = activity.getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        return height > 0 && height - visible.bottom > height * 0.15d;
    }
}
