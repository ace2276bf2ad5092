/*
 * Accessibility delegate for one list row. It keeps the owning FormFragment, the item list and the
 * row position, and it extends the default node info with data derived from that row's
 * MessageDraft.
 */
package app.list;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.report3.MessageDraft;

import java.util.List;

public final class AccessibilityRowDelegate extends AccessibilityDelegateCompat {
    public AccessibilityRowDelegate(FormFragment fragment, List list, int index) {
        owner = fragment;
        items = list;
        position = index;
    }
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat accessibilityNode) {
        super.onInitializeAccessibilityNodeInfo(host, accessibilityNode);
        List list = items;
        // A null list leaves the default node info unchanged. A position outside the list throws
        // IndexOutOfBoundsException from get.
        if (list != null) {
            // The draft's count goes through owner.X0, and the result is passed to s on the node.
            accessibilityNode.s(owner.X0(((MessageDraft) list.get(position)).count));
            accessibilityNode.q(true);
        }
    }
    public final FormFragment owner;
    public final List items;
    public final int position;
}
