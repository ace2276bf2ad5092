/*
 * Shows a yes/no confirmation dialog built from a layout with a message view and two buttons. The
 * caller sets the message field, and onSaveInstanceState writes it into the bundle under
 * "message". On Yes, the listener is treated as a NewFeatureFragment: when that fragment's
 * closeDialog and E0() are both non-null, it calls onBackPressed on E0() and dismisses
 * closeDialog. No only dismisses this dialog.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.instabug.library.R;

import feature.request.ui.NewFeatureFragment;

import ui2.AlertDialogFragment;

public final class ConfirmDialog extends AlertDialogFragment implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;
    public TextView hintView;

    public String message;

    /**
     * onClick casts this to NewFeatureFragment, so any other implementation fails with a
     * ClassCastException when Yes is pressed.
     */
    public Listener listener;

    /** The message with No and Yes; a dialog made again after recreation takes its saved message. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.instabug_confirm_dialog, container, false);
        // The field takes priority over the bundle, so a message set before the view is created is
        // not overwritten by saved state.
        if (message == null && savedInstanceState != null) {
            message = savedInstanceState.getString("message");
        }
        messageView = root.findViewById(R.id.instabug_confirm_dialog_message);
        messageView.setText(message);
        root.findViewById(R.id.btnYes).setOnClickListener(this);
        root.findViewById(R.id.btnNo).setOnClickListener(this);
        return root;
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("message", message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnYes) {
            if (listener != null) {
                NewFeatureFragment fragment = (NewFeatureFragment) listener;
                ConfirmDialog dialog = fragment.closeDialog;
                // If the fragment has no closeDialog or E0() returns null, Yes does nothing and
                // the dialog stays open.
                if (dialog != null && fragment.E0() != null) {
                    fragment.E0().onBackPressed();
                    dialog.dismiss();
                    fragment.closeDialog = dialog;
                }
            }
        } else if (id == R.id.btnNo) {
            dismiss();
        }
    }

    public interface Listener {
    }

}
