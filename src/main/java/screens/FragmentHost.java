package screens;

import androidx.fragment.app.FragmentActivity;

import ui2.WeakPresenter;

/**
 * A screen of the SDK that hosts its pages as fragments; app.diagnostics2.MessageEventListener
 * hands its swipes and taps to them.
 */
public class FragmentHost extends FragmentActivity {
    public WeakPresenter presenter;
}
