/*
 * Adds a scroll-forward accessibility action to the options list node, labelled with the dialog's
 * localized scroll description.
 */
package ui.prompt;

import android.view.View;

import com.instabug.library.R;
import com.instabug.library.invocation.invocationdialog.InvocationDialog;

public final class ScrollAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final InvocationDialog dialog;

    public ScrollAccessibilityDelegate(InvocationDialog invocationDialog) {
        this.dialog = invocationDialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat accessibilityNode) {
        // The base initialization runs first so the node keeps its default info and actions. The
        // added action then appears alongside them.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNode);
        InvocationDialog invocationDialog = this.dialog;
        // 4096 is the scroll-forward accessibility action id
        accessibilityNode.addAction(new androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(4096, invocationDialog.getString2(R.string.ibg_prompt_options_list_view_scroll_description)));
    }
}
