package device;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Whether an accessibility service (a screen reader) is on: its users swipe more slowly, so the
 * swipes of app.gesture.SwipeGestureListener need less speed then.
 */
public final class AppVersion {
    private AppVersion() {
    }

    public static boolean isEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }
}
