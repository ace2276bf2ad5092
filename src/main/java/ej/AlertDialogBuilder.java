/*
 * Builds and shows an Android alert dialog from public fields set beforehand: title and message
 * always, each button only when its text is set, and a red positive button when dangerousOption is
 * on.
 */
package ej;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

/**
 * The SDK's dialog: an optional title, a message and up to two buttons. A dangerous option shows
 * its positive button in red.
 */
public final class AlertDialogBuilder {
    public final Activity activity;
    public String title;
    public String message;
    public boolean dangerousOption;
    public String positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public String negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show() {
        // With setCancelable(false), back presses and outside taps don't dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false);
        if (positiveButtonText != null) builder.setPositiveButton(positiveButtonText, positiveButtonListener);
        if (negativeButtonText != null) builder.setNegativeButton(negativeButtonText, negativeButtonListener);
        AlertDialog dialog = builder.show();
        // The dialog's buttons exist only after show(), and getButton gives null when no positive
        // text was set, so the button is checked before its colour changes.
        if (dangerousOption && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        }
        return dialog;
    }
}
