package app.bugreport.tasks;

import android.view.View;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.a_2;

import h3.AccessibilityDelegateBase;
import i3.AccessibilityNode;

/**
 * Labels the add-attachment control for screen readers.
 */
public final class AddAttachmentAccessibilityDelegate extends AccessibilityDelegateBase {
    public final a_2 fragment;

    public AddAttachmentAccessibilityDelegate(a_2 reportingFragment) {
        this.fragment = reportingFragment;
    }

    @Override // h3.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNode node) {
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, node.info);
        // Replaces whatever description the default delegate gave with the localized label.
        node.setContentDescription(this.fragment.m(R.string.ibg_bug_report_add_attachment_content_description));
    }
}
