package app.chat.ui;

import android.view.View;

import h3.a_2;

import i3.k_2;

public final class AccessibilityDelegate extends a_2 {
  @Override
  public void d(View host, k_2 nodeInfo) {
    // Default node setup runs first, then the node is forced to count as important.
    a.onInitializeAccessibilityNodeInfo(host, nodeInfo.a);
    nodeInfo.a.setImportantForAccessibility(true);
  }
}
