package ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's simple screens: the fragment inflates {@link #getLayoutId()} and hands the view
 * to {@link #onViewInflated}; d1 is the screen's own part of onCreate.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();

    public abstract void onViewInflated(View rootView, Bundle savedInstanceState);

    public void d1(Bundle bundle) {
    }

    /** The view with the given id in this screen, or null before the view is made or when it has none. */
    public View findViewSafe(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d1(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        onViewInflated(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }
}
