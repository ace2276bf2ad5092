package messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chat.ClipsSelectionState;

/**
 * The chat messages the user wrote that the SDK's backend has not taken yet, of every
 * conversation (app.chat.ui.ChatPresenterImpl keeps its pending messages here). Those whose send
 * failed are sent again by app.background.UploadMessagesTask when the chat syncs.
 */
public final class DbHelper {
    public static final List<ClipsSelectionState> messages = Collections.synchronizedList(new ArrayList<>());

    private DbHelper() {
    }

    /** The messages whose send failed. */
    public static List<ClipsSelectionState> getMessages() {
        List<ClipsSelectionState> failed = new ArrayList<>();
        synchronized (messages) {
            for (ClipsSelectionState message : messages) {
                if (message.state == ClipsSelectionState.STATE_FAILED) {
                    failed.add(message);
                }
            }
        }
        return failed;
    }
}
