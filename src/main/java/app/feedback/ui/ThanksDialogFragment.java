/*
 * Dialog fragment that shows a localized thanks message and an image tinted with the primary
 * color. Three seconds after its view is created, it posts a ReportingFragmentTask built with 1
 * and the fragment itself. onPause sets state to 5, the counterpart of the value set on resume.
 */
package app.feedback.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.instabug.featuresrequest.R;

import java.util.Locale;

import app.api.AppContext;
import anr.report.ReportStrings;
import anr.report.RtlUtils;
import app.api.StringKeys;
import app.bugreport.tasks.ReportingFragmentTask;
import app.ui.text.AppStateChecker;

public class ThanksDialogFragment extends DialogFragment {
    /** The fragment's lifecycle state as app.bugreport.tasks.ReportingFragmentTask reads it: 7 while resumed. */
    public int state;

    @Override public void onResume() {
        super.onResume();
        state = 7;
    }

    @Override public void onPause() {
        // The value is set before super.onPause, so it changes before the framework's pause work
        // starts.
        state = 5;
        super.onPause();
    }

    /** Whether the dialog is on screen. */
    public final boolean isDisplayed() {
        return getDialog() != null && getDialog().isShowing();
    }

    /** Closes the dialog; allowStateLoss closes it even after the activity saved its state. */
    public final void close(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before the
            // dialog's content is set, and this early callback allows that.
            getDialog().getWindow().requestFeature(1);
        }
        return inflater.inflate(R.layout.ib_fr_thanks_dialog, container);
    }

    @SuppressLint({"ERADICATE_PARAMETER_NOT_NULLABLE", "STARVATION"})
    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView msgLabel = (TextView) view.findViewById(R.id.feature_request_add_feature_thanks_msg);
        // The tint and the delayed task are both nested under this check, so a layout without the
        // message label gets neither of them.
        if (msgLabel != null) {
            StringKeys.Key key = StringKeys.Key.FEATURES_REQUEST_ADD_FEATURE_THANKS_MESSAGE;
            Locale locale = AppContext.getLocale(getContext());
            // The text is the locale-resolved string resource, passed through ReportStrings
            // together with the key.
            msgLabel.setText(ReportStrings.wrap(key, RtlUtils.getLocalizedString(R.string.feature_request_str_thanks_msg, getContext(), locale, null)));

            ImageView thanksLabel = (ImageView) view.findViewById(R.id.instabug_img_thanks);
            if (thanksLabel != null) {
                thanksLabel.setColorFilter(AppStateChecker.getPrimaryColor());
                // The no-argument Handler uses the looper of the thread running onViewCreated and
                // runs the task 3000 ms later, and only when both the label and the image were
                // found.
                new Handler().postDelayed(new ReportingFragmentTask(1, this), 3000L);
            }
        }
    }
}
