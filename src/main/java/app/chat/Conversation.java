package app.chat;

/**
 * A conversation of the in-app chat, known by the id the SDK's backend gives it (chat_id).
 */
public class Conversation {
    public final String id;

    public Conversation(String id) {
        this.id = id;
    }
}
