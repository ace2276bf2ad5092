package fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A page fragment that acts on a tap anywhere on its screen, as a click on its view.
 */
public class ActionFragment extends Fragment {
    public void handleTap() {
        View view = getView();
        if (view != null) {
            view.performClick();
        }
    }
}
