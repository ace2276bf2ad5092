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

    /**
     * The sender of the newest message that names one (the user's own messages name none), or
     * null when none does.
     */
    public String getSenderName() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).senderName != null) {
                return messages.get(i).senderName;
            }
        }
        return null;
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
