package anr.report;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import app.api.AppContext;

/**
 * Whether a screen reader is on, so the SDK's screens add the spoken labels and click targets.
 */
public final class ToastPresenter {
    private ToastPresenter() {
    }

    public static boolean isAccessibilityEnabled() {
        Context context = AppContext.getApplicationContext();
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
