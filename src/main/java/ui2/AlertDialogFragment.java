package ui2;

import android.app.DialogFragment;

/**
 * Base of the SDK's small question dialogs: a platform DialogFragment, shown through an
 * activity's own fragment manager (Activity.getFragmentManager()) over the SDK's screens.
 */
public abstract class AlertDialogFragment extends DialogFragment {
}
