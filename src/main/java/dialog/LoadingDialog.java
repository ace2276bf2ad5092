package dialog;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.ProgressDialogController;

/** The SDK's progress dialog (app.dialog2.ProgressDialogController) under the name the feature requests screens give it. */
public final class LoadingDialog extends ProgressDialogController {
    public LoadingDialog(FragmentActivity activity, Integer color, int style, String message) {
        super(activity, color, style, message);
    }
}
