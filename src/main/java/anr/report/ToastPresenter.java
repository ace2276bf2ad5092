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

    /** Shows the text in a short toast. */
    public static void show(String text) {
        Context context = AppContext.getApplicationContext();
        if (context != null) {
            android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        }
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
