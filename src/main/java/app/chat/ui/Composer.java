package app.chat.ui;

import chat.Message;
import chat.MessageAction;

/**
 * What the messages list (MessagesAdapter) asks of its screen when a row is tapped: an action
 * button of an incoming message, or an image attachment.
 */
public interface Composer {
    void onMessageActionClick(MessageAction action);

    void onImageClick(Message message);
}
