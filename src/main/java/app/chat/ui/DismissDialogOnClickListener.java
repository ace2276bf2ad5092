/*
 * Click handler that closes its dialog on any button; the which argument is ignored.
 */
package app.chat.ui;

import android.content.DialogInterface;

public final class DismissDialogOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
