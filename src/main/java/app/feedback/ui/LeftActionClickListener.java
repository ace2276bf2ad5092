/*
 * Click handler that ToolbarFragment attaches to the toolbar's left button; a click calls dismiss
 * on the left action's callback.
 */
package app.feedback.ui;

import android.view.View;

public final class LeftActionClickListener implements View.OnClickListener {
    public final ToolbarAction action;

    public LeftActionClickListener(ToolbarAction action) {
        this.action = action;
    }

    @Override public void onClick(View v) {
        action.callback.dismiss();
    }
}
