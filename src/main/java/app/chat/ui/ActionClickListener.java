package app.chat.ui;

import android.view.View;

import chat.MessageAction;

/**
 * An action button of an incoming message: hands the action to the list's listener.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MessagesAdapter adapter;
    public final MessageAction action;

    public ActionClickListener(MessagesAdapter adapter, MessageAction action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onMessageActionClick(action);
        }
    }
}
