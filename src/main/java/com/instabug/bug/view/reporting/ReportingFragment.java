package com.instabug.bug.view.reporting;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The bug report screen (a_2 fills it in): the list of its attachments, the list's adapter, the
 * presenter that points the user at an item and finishes the report, the fragment manager the
 * screen is in and its host (callback) while it is attached.
 */
public class ReportingFragment extends Fragment {
    public RecyclerView recyclerView;
    public Adapter adapter;
    public Presenter presenter;
    public FragmentManager fragmentManager;
    public Callback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentManager = getParentFragmentManager();
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onDetach() {
        fragmentManager = null;
        callback = null;
        super.onDetach();
    }

    public interface Adapter {
        int getCount();
    }

    public interface Presenter extends ui2.Presenter {
        /** Points at a spot given as fractions of the screen's width and height. */
        void pointTo(float x, float y);

        /** The report is done with: the screen's host closes it. */
        void finish();
    }

    /** The screen's host (ReportingContainerActivity). */
    public interface Callback {
        void finish();
    }
}
