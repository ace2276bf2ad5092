package chat;

import java.util.ArrayList;
import java.util.List;

/**
 * A message the user writes on the chat screen (app.chat.ui.ChatPresenter.createMessage), shown
 * at once and sent to the SDK's backend: state is STATE_SENDING until the backend answers, then
 * STATE_SENT with the backend's messageId (or STATE_FAILED). attachments are the files sent with
 * it.
 */
public final class ClipsSelectionState extends Message {
    public static final int STATE_SENDING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SENT = 4;

    public final List<Attachment> attachments = new ArrayList<>();
    public String messageId;
    public int state = STATE_SENDING;

    public ClipsSelectionState(String id, String chatId, String body, String messagedAt) {
        super(id, chatId, body, messagedAt);
        outgoing = true;
        read = true;
    }

    @Override
    public String toString() {
        return "Message(" + id + ", chat " + chatId + ", state " + state + ", backend id " + messageId + ")";
    }
}
