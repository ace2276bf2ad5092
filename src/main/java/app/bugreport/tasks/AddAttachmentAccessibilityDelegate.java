/*
 * Accessibility delegate that gives a view a fixed add-attachment content description. The text is
 * a string resource that the held a_2's m method resolves each time a screen reader builds the
 * node info.
 */
package app.bugreport.tasks;

import android.view.View;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.a_2;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AddAttachmentAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final a_2 fragment;

    public AddAttachmentAccessibilityDelegate(a_2 reportingFragment) {
        this.fragment = reportingFragment;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat node) {
        // The default node info is filled first, so the description set next replaces whatever
        // content description it copied from the view.
        super.onInitializeAccessibilityNodeInfo(view, node);
        node.setContentDescription(this.fragment.m(R.string.ibg_bug_report_add_attachment_content_description));
    }
}
