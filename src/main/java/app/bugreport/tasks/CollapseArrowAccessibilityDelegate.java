/*
 * Accessibility delegate that sets a view's state description, not its content description, to the
 * collapse-arrow text. The text is resolved through the held a_2's m method.
 */
package app.bugreport.tasks;

import android.view.View;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.a_2;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class CollapseArrowAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final a_2 fragment;

    public CollapseArrowAccessibilityDelegate(a_2 reportingFragment) {
        this.fragment = reportingFragment;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat node) {
        // The default node info is built first, so the state text is added on top of it rather
        // than replacing it.
        super.onInitializeAccessibilityNodeInfo(view, node);
        node.setStateDescription(this.fragment.m(R.string.ibg_bug_report_arrow_handler_collapse_description));
    }
}
