package com.instabug.bug.view.reporting;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The bug report screen (the bug-reporting feature fills it in): the list of its attachments, the
 * list's adapter and the presenter that points the user at an item.
 */
public class ReportingFragment extends Fragment {
    public RecyclerView recyclerView;
    public Adapter adapter;
    public Presenter presenter;

    public interface Adapter {
        int getCount();
    }

    public interface Presenter {
        /** Points at a spot given as fractions of the screen's width and height. */
        void pointTo(float x, float y);
    }
}
