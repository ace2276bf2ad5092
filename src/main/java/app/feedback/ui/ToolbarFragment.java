/*
 * Abstract base for screens made of a toolbar and a content area. onViewInflated colors the
 * toolbar and wires the left button. It then has the subclass fill the action list through
 * loadActions and builds one view per action. After that it inflates the subclass's content layout
 * into a ViewStub and sets the title. The click handlers attached here call dismiss on their
 * action's callback, and findViewByText later finds TEXT action buttons by their label.
 */
package app.feedback.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;

import java.util.ArrayList;

import ui2.BaseFragment;

import app.ui.text.AppStateChecker;
import app.api.AppContext;
import app.api.InstabugColorTheme;
import app.anr.report.LocaleDirection;

public abstract class ToolbarFragment<P> extends BaseFragment implements View.OnClickListener {
    /**
     * Rebuilt on every onViewInflated: the list is cleared and then filled by loadActions, so
     * actions from an earlier view are not repeated.
     */
    public ArrayList<ToolbarAction> actions = new ArrayList<ToolbarAction>();

    public RelativeLayout toolbarLayout;
    /**
     * Stays null when the toolbar layout is missing; action views are then built but never added.
     */
    public LinearLayout actionButtonsLayout;

    /**
     * abstract methods
     */

    // get the title for content fragment
    public abstract String getTitle();

    // get a ToolbarAction instance to make the left action
    public abstract ToolbarAction getLeftAction();

    // get a layout resource to inflate the content layout in its container
    public abstract int getContentLayoutId();

    // fill the actions list with the actions shown in the toolbar
    public abstract void loadActions();

    /**
     * Called after the content stub is inflated, with the fragment's root view.
     */
    public abstract void onContentViewCreated(View view, Bundle savedInstanceState);

    /**
     * lifecycle
     */

    @Override public final int getLayoutId() {
        return R.layout.ib_fr_toolbar_fragment;
    }

    @Override public final void onViewInflated(View rootView, Bundle savedInstanceState) {
        // toolbar
        Context context = getContext();
        // Without a context the whole toolbar setup is skipped, but the content and title steps
        // below still run.
        if (context != null) {
            // toolbar layout
            RelativeLayout toolbarLayoutMain = (RelativeLayout) findViewSafe(R.id.ib_fr_toolbar_main);
            if (toolbarLayoutMain != null) {
                // The light theme takes the toolbar color from AppStateChecker; any other theme
                // uses the ib_fr_toolbar_dark_color resource.
                toolbarLayoutMain.setBackgroundColor(AppContext.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight ?
                        AppStateChecker.getToolbarColor() :
                        androidx.core.content.ContextCompat.getColor(getContext(), R.color.ib_fr_toolbar_dark_color));
                actionButtonsLayout = (LinearLayout) toolbarLayoutMain.findViewById(R.id.ib_toolbar_action_btns_layout);
            }
            toolbarLayout = toolbarLayoutMain;

            // toolbar left icon
            ImageButton toolbarLeftBtn = (ImageButton) findViewSafe(R.id.instabug_btn_toolbar_left);
            if (toolbarLeftBtn != null) {
                // When LocaleDirection.isRtl reports true, the left icon is turned 180 degrees so
                // that it points the other way.
                if (LocaleDirection.isRtl(getContext())) {
                    toolbarLeftBtn.setRotation(180);
                }
                final ToolbarAction leftAction = getLeftAction();
                toolbarLeftBtn.setImageResource(leftAction.iconResId);
                toolbarLeftBtn.setOnClickListener(new LeftActionClickListener(leftAction));
            }

            // toolbar action buttons
            this.actions.clear();
            // The subclass adds its actions to the list that was just cleared; their order is the
            // order in which the buttons are added.
            loadActions();
            for (final ToolbarAction action : this.actions) {
                View actionButton = null;
                ViewGroup layout = null;
                switch (action.type) {
                    case ICON:
                        // Inflating with a null root drops the XML root's layout attributes, so
                        // addView gives each action view the LinearLayout's default params.
                        ImageView iconView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.ib_fr_toolbar_action_icon_view, null);
                        actionButton = iconView;
                        iconView.setImageResource(action.iconResId);
                        iconView.setOnClickListener(new IconActionClickListener(action)); // icon
                        layout = actionButtonsLayout;
                        break;
                    case TEXT:
                        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.ib_fr_toolbar_action_text_view, null);
                        actionButton = textView;
                        textView.setText(action.textResId);
                        // The label also serves as content description, which is what
                        // findViewByText searches.
                        textView.setContentDescription(getContext().getResources().getText(action.textResId));
                        textView.setOnClickListener(new TextActionClickListener(action)); // text
                        layout = actionButtonsLayout;
                        break;
                    case VOTE:
                        // A vote button wraps a count label and a ripple layout. The click
                        // listener goes on the ripple layout, not the outer button, and each part
                        // is skipped when the layout lacks it.
                        LinearLayout voteActionButton = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.ib_fr_toolbar_action_vote_button, null);
                        TextView voteCountLabel = (TextView) voteActionButton.findViewById(R.id.ib_toolbar_vote_count);
                        IbFrRippleView voteActionButtonLayout = (IbFrRippleView) voteActionButton.findViewById(R.id.ib_feature_request_toolbar_vote_action_layout);
                        if (voteCountLabel != null) {
                            voteCountLabel.setText(action.textResId); // vote count
                        }
                        if (voteActionButtonLayout != null) {
                            voteActionButtonLayout.setOnClickListener(new VoteActionClickListener(action)); // vote
                        }
                        actionButton = voteActionButton;
                        layout = actionButtonsLayout;
                        break;
                    default: break;
                }
                // Null when the action type matched no case or the button container is missing.
                if (layout != null) {
                    //noinspection ConstantConditions
                    layout.addView(actionButton);
                }
            }
        }

        // content
        ViewStub contentWrapper = (ViewStub) findViewSafe(R.id.instabug_content);
        if (contentWrapper != null) {
            // The stub is replaced by the subclass's content layout first, so the content views
            // are in the hierarchy when onContentViewCreated is called; without a stub it is still
            // called.
            contentWrapper.setLayoutResource(getContentLayoutId());
            contentWrapper.inflate();
        }
        onContentViewCreated(rootView, savedInstanceState);

        // title
        String title = getTitle();
        // The title is set only when the root view exists, the title label is found and getTitle
        // returned a non-null value.
        if (this.rootView != null) {
            TextView titleLabel = (TextView) findViewSafe(R.id.instabug_fragment_title);
            if (titleLabel != null && title != null) {
                titleLabel.setText(title);
            }
        }
    }

    // finds the first action button whose content description matches the given string resource
    public final View findViewByText(int text) {
        String textStr = "";
        if (getContext() != null) {
            textStr = getContext().getResources().getString(text);
        }
        View result = null;
        if (actionButtonsLayout != null) {
            ArrayList<View> foundView = new ArrayList<View>();
            // findViewsWithText matches content descriptions that contain the string, ignoring
            // case, so a text of Vote would also match Upvote; null is returned when nothing
            // matches or the container is missing.
            actionButtonsLayout.findViewsWithText(foundView, textStr, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (foundView.size() > 0) {
                result = foundView.get(0);
            }
        }
        return result;
    }
}
