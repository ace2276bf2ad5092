/*
 * Shows the survey's two alert dialogs and wires their buttons to click listeners that forward to
 * the fragment's presenter. In the confirm dialog, the positive and negative buttons map to the
 * primary and secondary actions; in the rate dialog they map to rate and later. Neither dialog is
 * shown while the fragment has no activity.
 */
package app.survey.ui;

import androidx.fragment.app.FragmentActivity;

import ej.AlertDialogBuilder;

public class SurveyPromptFragment extends SurveyBaseFragment {

    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public final void showConfirmDialog(String text, String positiveText, String negativeText) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            // Neither dialog sets a title: the text passed in becomes the message, and
            // dangerousOption stays false for both.
            builder.title = null;
            builder.message = text;
            builder.dangerousOption = false;
            PositiveClickListener positiveListener = new PositiveClickListener(this);
            builder.positiveButtonText = positiveText;
            builder.positiveButtonListener = positiveListener;
            SecondaryClickListener negativeListener = new SecondaryClickListener(this);
            builder.negativeButtonText = negativeText;
            builder.negativeButtonListener = negativeListener;
            builder.show();
        }
    }

    @Override
    public final void showRateDialog(String title, String positiveText, String negativeText) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.title = null;
            builder.message = title;
            builder.dangerousOption = false;
            // Each listener keeps this fragment rather than the presenter, so the presenter is
            // looked up only when a button is pressed.
            RateClickListener positiveListener = new RateClickListener(this);
            builder.positiveButtonText = positiveText;
            builder.positiveButtonListener = positiveListener;
            LaterClickListener negativeListener = new LaterClickListener(this);
            builder.negativeButtonText = negativeText;
            builder.negativeButtonListener = negativeListener;
            builder.show();
        }
    }
}
