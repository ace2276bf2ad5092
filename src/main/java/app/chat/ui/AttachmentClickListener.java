package app.chat.ui;

import android.view.View;

import chat.Message;

/**
 * An image attachment's row: hands the message to the list's listener, which shows the image.
 */
public final class AttachmentClickListener implements View.OnClickListener {
    public final MessagesAdapter adapter;
    public final Message message;

    public AttachmentClickListener(MessagesAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onImageClick(message);
        }
    }
}
