package app.list;

import android.app.Activity;

import ui2.BaseFragment;

/**
 * A form screen of the SDK (its rows have app.list.AccessibilityRowDelegate). Once the form is
 * sent, DeferredTask kind 0 thanks the user in the fragment manager the screen is in (D), or,
 * with the thanks off or past the usage limit, closes the screen (v0).
 */
public abstract class FormFragment extends BaseFragment {
    /** The form is done with: its activity closes. */
    public void v0() {
        Activity activity = E0();
        if (activity != null) {
            activity.finish();
        }
    }
}
