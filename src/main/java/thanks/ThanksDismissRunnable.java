package thanks;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Closes the thanks that is still shown (the fragment found under its tag), and with it the report
 * screen it was shown over.
 */
public final class ThanksDismissRunnable implements Runnable {
    public final ThanksFragment thanksFragment;
    public final Fragment shown;

    public ThanksDismissRunnable(ThanksFragment thanksFragment, Fragment shown) {
        this.thanksFragment = thanksFragment;
        this.shown = shown;
    }

    @Override
    public void run() {
        FragmentActivity activity = thanksFragment.getActivity();
        if (shown.isAdded()) {
            ((DialogFragment) shown).dismissAllowingStateLoss();
        }
        if (activity != null) {
            activity.finish();
        }
    }
}
