/*
 * Handles a tap on the main prompt by passing the dialog's pending prompt to its listener.
 */
package ui.prompt;

import android.view.View;

import com.instabug.library.R;
import com.instabug.library.invocation.invocationdialog.InvocationDialog;

public final class PromptMainClickListener implements View.OnClickListener {
    public final InvocationDialog dialog;

    public PromptMainClickListener(InvocationDialog invocationDialog) {
        this.dialog = invocationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InvocationDialog.PromptListener promptListener;
        InvocationDialog invocationDialog = this.dialog;
        // The click does nothing unless both a pending prompt and a listener exist.
        if (invocationDialog.pendingPrompt == null || (promptListener = invocationDialog.listener) == null) {
            return;
        }
        // Selection is reported first. onPromptReady then receives the same prompt plus the main
        // prompt and PBI containers, which are looked up through findViewSafe.
        promptListener.onPromptSelected(invocationDialog.pendingPrompt);
        InvocationDialog invocationDialog2 = this.dialog;
        invocationDialog2.listener.onPromptReady(invocationDialog2.pendingPrompt, invocationDialog2.findViewSafe(R.id.instabug_main_prompt_container), invocationDialog2.findViewSafe(R.id.instabug_pbi_container));
    }
}
