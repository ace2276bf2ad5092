/*
 * Click listener that closes the invocation dialog by calling finish2. It does this for any click,
 * regardless of which view was tapped.
 */
package ui.prompt;

import android.view.View;

import com.instabug.library.invocation.invocationdialog.InvocationDialog;

public final class PromptDismissClickListener implements View.OnClickListener {
    public final InvocationDialog dialog;

    public PromptDismissClickListener(InvocationDialog invocationDialog) {
        this.dialog = invocationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InvocationDialog invocationDialog = this.dialog;
        invocationDialog.finish2();
    }
}
