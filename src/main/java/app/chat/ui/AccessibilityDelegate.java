/*
 * Marks each host view's accessibility node as important for accessibility, after the superclass
 * has filled in the default node information.
 */
package app.chat.ui;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityDelegate extends AccessibilityDelegateCompat {
  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
    super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
    nodeInfo.setImportantForAccessibility(true);
  }
}
