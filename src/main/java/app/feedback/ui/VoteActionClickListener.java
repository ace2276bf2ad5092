/*
 * Click handler that ToolbarFragment attaches to the ripple layout inside each VOTE button; a
 * click calls dismiss on the action's callback.
 */
package app.feedback.ui;

import android.view.View;

public final class VoteActionClickListener implements View.OnClickListener {
    public final ToolbarAction action;

    public VoteActionClickListener(ToolbarAction action) {
        this.action = action;
    }

    @Override public void onClick(View v) {
        action.callback.dismiss();
    }
}
