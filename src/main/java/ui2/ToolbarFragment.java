package ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.chat.R;

/**
 * Base of the chat's screens: a toolbar (left button, title, right button) above the screen's
 * own content layout. Its subclasses name the fragment's parts as the SDK's minified build
 * does: D the fragment manager, S the view, Q the called flag, E0() the activity, m() a string,
 * d1/p1/q1 the screen's own part of onCreate/onStart/onStop.
 */
public abstract class ToolbarFragment extends Fragment {
    public FragmentManager D;
    public View S;
    public boolean Q;
    public Presenter presenter;

    public abstract int getContentLayout();

    public abstract String getTitle();

    /** Finds the content's views; the view given is the whole screen, toolbar included. */
    public abstract void setupContent(View view);

    /** The left toolbar button, when it is not the close button. */
    public abstract void onNavigateBack();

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
        View view = inflater.inflate(R.layout.instabug_fragment_toolbar, container, false);
        inflater.inflate(getContentLayout(), (FrameLayout) view.findViewById(R.id.instabug_content), true);
        ((TextView) view.findViewById(R.id.instabug_fragment_title)).setText(getTitle());
        view.findViewById(R.id.instabug_btn_toolbar_left).setOnClickListener(button -> {
            if ("instabug_btn_close".equals(button.getTag(R.id.TAG_BTN_CLOSE))) {
                requireActivity().finish();
            } else {
                onNavigateBack();
            }
        });
        setupContent(view);
        S = view;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        S = null;
    }
}
