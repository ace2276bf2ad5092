/*
 * Click handler that ToolbarFragment attaches to ICON action views; a click calls dismiss on the
 * action's callback and ignores the view.
 */
package app.feedback.ui;

import android.view.View;

public final class IconActionClickListener implements View.OnClickListener {
    public final ToolbarAction action;

    public IconActionClickListener(ToolbarAction action) {
        this.action = action;
    }

    @Override public void onClick(View v) {
        action.callback.dismiss();
    }
}
