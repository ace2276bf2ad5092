package ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the SDK's screens: the fragment inflates its layout (getLayoutId) into rootView and
 * hands it to onViewInflated; the screen's presenter is kept in presenter. Its subclasses name
 * the fragment's parts as the SDK's minified build does: D the fragment manager, Q the called
 * flag, E0() the activity, m() a string, d1/p1/q1 the screen's own part of
 * onCreate/onStart/onStop.
 */
public abstract class BaseFragment extends Fragment {
    public FragmentManager D;
    public boolean Q;
    public Presenter presenter;
    public View rootView;

    public abstract int getLayoutId();

    public abstract void onViewInflated(View rootView, Bundle savedInstanceState);

    public void d1(Bundle bundle) {
    }

    public void p1() {
    }

    public void q1() {
    }

    /** Keeps the fragment, with its presenter and list, across configuration changes. */
    public final void G1() {
        setRetainInstance(true);
    }

    public final Activity E0() {
        return getActivity();
    }

    public final String m(int resId) {
        return getString(resId);
    }

    /** A string of the app's resources, or "" while the fragment is not attached. */
    public final String getResourceString(int resId) {
        return isAdded() ? getString(resId) : "";
    }

    /** A string of the app's resources with its arguments filled in, or "" while not attached. */
    public final String getFormattedString(int resId, Object... args) {
        return isAdded() ? getString(resId, args) : "";
    }

    /** The view with the id in the fragment's layout, or null (no layout, or no such view). */
    public final View findViewSafe(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        D = getParentFragmentManager();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d1(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        p1();
    }

    @Override
    public final void onStop() {
        super.onStop();
        q1();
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
