package ui.prompt;

import com.instabug.library.invocation.invocationdialog.InvocationDialog;

/**
 * Holds the invocation prompt that a later task (PromptRefreshTask) closes.
 */
public final class ShareLauncher {
    public final InvocationDialog dialog;

    public ShareLauncher(InvocationDialog dialog) {
        this.dialog = dialog;
    }
}
