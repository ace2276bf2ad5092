package app.bugreport.tasks;

import android.view.View;

import h3.AccessibilityDelegateBase;
import i3.AccessibilityNode;

/**
 * Reads the presenter's description as state text and marks the node as a heading.
 */
public final class PresenterAccessibilityDelegate extends AccessibilityDelegateBase {
    public final AttachmentsPresenter presenter;

    public PresenterAccessibilityDelegate(AttachmentsPresenter attachmentsPresenter) {
        this.presenter = attachmentsPresenter;
    }

    @Override // h3.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNode node) {
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, node.info);
        AttachmentsPresenter attachmentsPresenter = this.presenter;
        // With no presenter the default state text is kept. The heading flag is set either way.
        if (attachmentsPresenter != null) {
            node.setStateDescription(attachmentsPresenter.getDescription());
        }
        node.setHeading(true);
    }
}
