/*
 * Shows the prompt's title and the current option list. The adapter holds the options; showPrompt
 * replaces them or appends to them and clears the pending pick. A tap on a row sets pendingPrompt
 * and then hands control to PromptMainClickListener, which works through this PromptView.
 * getPosition and getSelectedIndex derive the pick's index from the adapter's list.
 */
package com.instabug.library.invocation.invocationdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.instabug.library.R;

import java.util.ArrayList;

import ui.prompt.PromptDismissClickListener;
import ui.prompt.PromptMainClickListener;
import ui.prompt.PromptOption;
import ui.prompt.PromptOptionsAdapter;
import ui.prompt.PromptView;
import ui.prompt.ScrollAccessibilityDelegate;

/**
 * The invocation prompt: a title and the list of options (the report categories, or the
 * sub-categories of the one picked). Picking an option makes it the pending prompt and tells the
 * listener (PromptMainClickListener); a tap outside the card closes the prompt.
 */
public class InvocationDialog extends Fragment implements PromptView {
    public PromptOption pendingPrompt;
    public PromptListener listener;
    public ListView listView;
    /**
     * The adapter is created with the fragment, so showPrompt can fill it before the view exists.
     * onCreateView then binds the list to it.
     */
    public final PromptOptionsAdapter adapter = new PromptOptionsAdapter();
    /**
     * Set by showPrompt. When it is null, the header string resource is shown instead.
     */
    private String title;

    /** Told which option was picked, then handed the prompt's containers to go on from. */
    public interface PromptListener {
        void onPromptSelected(PromptOption option);

        void onPromptReady(PromptOption option, View mainPromptContainer, View pbiContainer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutRes(), container, false);
        listView = root.findViewById(R.id.instabug_prompt_options_list);
        listView.setAdapter(adapter);
        PromptMainClickListener mainClick = new PromptMainClickListener(this);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // pendingPrompt is set before the click is handed on, so anything reading the pending
            // option or its position sees the tapped row.
            pendingPrompt = (PromptOption) adapter.getItem(position);
            mainClick.onClick(view);
        });
        ViewCompat.setAccessibilityDelegate(listView, new ScrollAccessibilityDelegate(this));
        // A tap on the background view around the card goes to the dismiss listener.
        root.findViewById(R.id.instabug_dialog_background).setOnClickListener(new PromptDismissClickListener(this));
        showTitle(root);
        return root;
    }

    private void showTitle(View root) {
        TextView titleView = root.findViewById(R.id.instabug_fragment_title);
        titleView.setText(title != null ? title : getString(getTitleRes()));
    }

    public View findViewSafe(int id) {
        View root = getView();
        // Returns null before the view is created or after it is destroyed, where a direct getView
        // call would not allow a lookup.
        return root == null ? null : root.findViewById(id);
    }

    public void finish2() {
        // When the fragment is detached there is no activity, and the call does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public String getString2(int resId) {
        return getString(resId);
    }

    @Override
    public int getOptionCount() {
        return adapter.getCount();
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getPosition() {
        // Returns -1 when nothing is picked, and also when the pick is not in the current list,
        // since indexOf returns -1.
        return pendingPrompt == null ? -1 : adapter.options.indexOf(pendingPrompt);
    }

    @Override
    public int getSelectedIndex() {
        return getPosition();
    }

    @Override
    public int getTitleRes() {
        return R.string.instabug_str_invocation_header;
    }

    /** Shows the options under the title; with replace false they are added to those shown. */
    @Override
    public void showPrompt(String title, boolean replace, ArrayList options) {
        this.title = title;
        if (replace) {
            // Without replace, the new options are appended to those already shown, so the same
            // option can appear twice.
            adapter.options.clear();
        }
        adapter.options.addAll(options);
        // Clearing the pick stops an index from the old list being read against the new one.
        pendingPrompt = null;
        refresh();
        // Before the view exists, the title is applied later by onCreateView through showTitle.
        if (getView() != null) {
            showTitle(getView());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.instabug_dialog_invocation;
    }
}
