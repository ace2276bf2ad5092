package app.bugreport.tasks;

import android.view.View;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.a_2;

import h3.AccessibilityDelegateBase;
import i3.AccessibilityNode;

/**
 * Gives the arrow handler a state description saying it will expand.
 */
public final class ExpandArrowAccessibilityDelegate extends AccessibilityDelegateBase {
    public final a_2 fragment;

    public ExpandArrowAccessibilityDelegate(a_2 reportingFragment) {
        this.fragment = reportingFragment;
    }

    @Override // h3.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNode node) {
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, node.info);
        // Set after the default info so it is not overwritten.
        node.setStateDescription(this.fragment.m(R.string.ibg_bug_report_arrow_handler_expand_description));
    }
}
