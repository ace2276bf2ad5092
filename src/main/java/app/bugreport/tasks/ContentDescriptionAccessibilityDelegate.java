package app.bugreport.tasks;

import android.view.View;

import h3.AccessibilityDelegateBase;
import i3.AccessibilityNode;

/**
 * Puts the given text in the node's state description and marks the node as a heading.
 */
public final class ContentDescriptionAccessibilityDelegate extends AccessibilityDelegateBase {

    public final String description;

    public ContentDescriptionAccessibilityDelegate(String str) {
        this.description = str;
    }

    @Override // h3.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNode node) {
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, node.info);
        node.setStateDescription(this.description);
        node.setHeading(true);
    }
}
