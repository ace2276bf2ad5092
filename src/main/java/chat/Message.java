package chat;

/**
 * One chat message as the SDK's backend sends it in a chat sync: its id, its conversation, its
 * text and when it was sent (ISO-8601, UTC). read is set once the user has seen it.
 */
public final class Message {
    public final String id;
    public final String chatId;
    public final String body;
    public final String messagedAt;
    public String senderName;
    public String senderAvatarUrl;
    public boolean read;

    public Message(String id, String chatId, String body, String messagedAt) {
        this.id = id;
        this.chatId = chatId;
        this.body = body;
        this.messagedAt = messagedAt;
    }
}
