package accessibility;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

/** The accessibility node of a virtual view, written through to the platform's node. */
public final class AccessibilityNode {
    public final AccessibilityNodeInfo info;

    public AccessibilityNode(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setContentDescription(CharSequence description) {
        info.setContentDescription(description);
    }

    public void setBoundsInParent(Rect bounds) {
        if (bounds != null) {
            info.setBoundsInParent(bounds);
        }
    }
}
