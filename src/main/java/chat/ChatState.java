package chat;

/**
 * What the chat screen shows: a conversation that exists on the SDK's backend (chatId), or, with
 * no chatId, a new one that the first message sent starts.
 */
public final class ChatState {
    public final String chatId;

    public ChatState(String chatId) {
        this.chatId = chatId;
    }

    public boolean isNewChat() {
        return chatId == null;
    }
}
