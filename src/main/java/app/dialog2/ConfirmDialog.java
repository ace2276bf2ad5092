package app.dialog2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.library.R;

import feature.request.ui.NewFeatureFragment;

import ui2.AlertDialogFragment;

public final class ConfirmDialog extends AlertDialogFragment implements View.OnClickListener {

    public TextView titleView;
    public TextView bodyView;
    public TextView hintView;

    public String message;

    public Listener listener;

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The message is stored under the key "message", so it survives recreation of the dialog.
        outState.putString("message", message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Yes acts through the listener. The listener must be a NewFeatureFragment, because the
        // cast below depends on it.
        if (id == R.id.btnYes) {
            if (listener != null) {
                NewFeatureFragment fragment = (NewFeatureFragment) listener;
                ConfirmDialog dialog = fragment.confirmDialog;
                // Both the fragment's stored dialog and E0() must be non-null. If either is null,
                // Yes does nothing and the dialog stays open.
                if (dialog != null && fragment.E0() != null) {
                    fragment.E0().onBackPressed();
                    dialog.dismiss();
                    fragment.confirmDialog = dialog;
                }
            }
        } else if (id == R.id.btnNo) {
            // No only closes this dialog. The listener is not told.
            dismiss();
        }
    }

    public interface Listener {
    }

}
