package ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.instabug.chat.R;

/**
 * Base of the chat's screens: a toolbar (left button, title, right button) above the screen's
 * own content layout. S is the view, as the SDK's minified build names it.
 */
public abstract class ToolbarFragment extends BaseFragment {
    public View S;

    public abstract int getContentLayout();

    public abstract String getTitle();

    /** Finds the content's views; the view given is the whole screen, toolbar included. */
    public abstract void setupContent(View view);

    /** The left toolbar button, when it is not the close button. */
    public abstract void onNavigateBack();

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_fragment_toolbar;
    }

    @Override
    public void onViewInflated(View view, Bundle savedInstanceState) {
        LayoutInflater.from(view.getContext()).inflate(getContentLayout(), (FrameLayout) view.findViewById(R.id.instabug_content), true);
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        S = null;
    }
}
