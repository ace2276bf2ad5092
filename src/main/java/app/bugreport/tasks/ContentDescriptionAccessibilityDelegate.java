/*
 * Accessibility delegate that gives a view a fixed state description, supplied at construction. It
 * also marks the node as a heading, so screen readers can jump to it by heading navigation.
 */
package app.bugreport.tasks;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ContentDescriptionAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final String description;

    public ContentDescriptionAccessibilityDelegate(String str) {
        this.description = str;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat node) {
        super.onInitializeAccessibilityNodeInfo(view, node);
        node.setStateDescription(this.description);
        node.setHeading(true);
    }
}
