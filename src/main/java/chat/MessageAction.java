package chat;

/**
 * A button the backend attaches to an incoming message (app.chat.ui.MessagesAdapter): its title,
 * and the address it opens.
 */
public final class MessageAction {
    public final String title;
    public final String url;

    public MessageAction(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
