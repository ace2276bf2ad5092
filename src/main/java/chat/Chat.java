package chat;

import java.util.ArrayList;
import java.util.List;

import app.chat.Conversation;

/**
 * A conversation with its messages, oldest first.
 */
public final class Chat extends Conversation {
    public final List<Message> messages = new ArrayList<>();

    public Chat(String id) {
        super(id);
    }

    /** The newest message, or null while the conversation has none. */
    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The sender of the newest message, or null when it is not known. */
    public String getSenderName() {
        Message latest = getLatestMessage();
        return latest != null ? latest.senderName : null;
    }

    /** How many of the messages the user has not read yet. */
    public int getUnreadCount() {
        int unread = 0;
        for (Message message : messages) {
            if (!message.read) {
                unread++;
            }
        }
        return unread;
    }
}
