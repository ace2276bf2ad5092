/*
 * Accessibility delegate that marks a view's node as a heading. When a presenter was given, it
 * also sets the state description to that presenter's getDescription() result, read fresh each
 * time the node info is built.
 */
package app.bugreport.tasks;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class PresenterAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final AttachmentsPresenter presenter;

    public PresenterAccessibilityDelegate(AttachmentsPresenter attachmentsPresenter) {
        this.presenter = attachmentsPresenter;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat node) {
        super.onInitializeAccessibilityNodeInfo(view, node);
        AttachmentsPresenter attachmentsPresenter = this.presenter;
        // With a null presenter the node is still made a heading, just without a state
        // description.
        if (attachmentsPresenter != null) {
            node.setStateDescription(attachmentsPresenter.getDescription());
        }
        node.setHeading(true);
    }
}
