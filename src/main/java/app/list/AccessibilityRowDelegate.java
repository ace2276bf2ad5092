package app.list;

import android.view.View;

import i3.k_2;

import app.report3.MessageDraft;

import java.util.List;

public final class AccessibilityRowDelegate extends h3.a_2 {
    public AccessibilityRowDelegate(FormFragment fragment, List list, int index) {
        owner = fragment;
        items = list;
        position = index;
    }
    @Override
    public final void d(View host, k_2 accessibilityNode) {
        // Base node info is filled first so the row values set after it take precedence.
        a.onInitializeAccessibilityNodeInfo(host, accessibilityNode.a);
        List list = items;
        // position must index a MessageDraft in items. With no list, only the base info is set.
        if (list != null) {
            accessibilityNode.s(owner.X0(((MessageDraft) list.get(position)).count));
            accessibilityNode.q(true);
        }
    }
    public final FormFragment owner;
    public final List items;
    public final int position;
}
