/*
 * Click handler that ToolbarFragment attaches to TEXT action views; a click calls dismiss on the
 * action's callback and ignores the view.
 */
package app.feedback.ui;

import android.view.View;

public final class TextActionClickListener implements View.OnClickListener {
    public final ToolbarAction action;

    public TextActionClickListener(ToolbarAction action) {
        this.action = action;
    }

    @Override public void onClick(View v) {
        action.callback.dismiss();
    }
}
