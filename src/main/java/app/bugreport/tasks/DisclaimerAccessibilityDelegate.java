/*
 * Accessibility delegate for a disclaimer view. The node's content description becomes the given
 * disclaimer text, and the click action gets a custom spoken label from a string resolved through
 * the held a_2's m method.
 */
package app.bugreport.tasks;

import android.view.View;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.a_2;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class DisclaimerAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final a_2 fragment;

    public final String disclaimer;

    public DisclaimerAccessibilityDelegate(a_2 reportingFragment, String str) {
        this.fragment = reportingFragment;
        this.disclaimer = str;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat node) {
        super.onInitializeAccessibilityNodeInfo(view, node);
        node.setContentDescription(this.disclaimer);
        // 16 is the standard ACTION_CLICK id, so this relabels the existing click for screen
        // readers instead of adding a new kind of action.
        node.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, this.fragment.m(R.string.ibg_bug_report_visual_steps_disclaimer_action_description)));
    }
}
