package app.bugreport.tasks;

import android.content.DialogInterface;

import com.instabug.bug.view.reporting.a_2;

/**
 * Dismisses the dialog whichever button was pressed; which is ignored.
 */
public final class DismissOnClickListener
        implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reading the static field makes sure the reporting fragment class is initialized.
        int ignored = a_2.K0;
        dialog.dismiss();
    }
}
