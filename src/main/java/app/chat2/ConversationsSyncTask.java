/*
 * Runnable that writes the list it was built with to ConversationsStore using the application
 * context; if no context is set, run does nothing.
 */
package app.chat2;

import java.util.List;

import app.api.AppContext;
import chatdata.ConversationsStore;

public final class ConversationsSyncTask implements Runnable {
    public final List conversations;

    public ConversationsSyncTask(List list) {
        this.conversations = list;
    }

    @Override
    public final void run() {
        if (AppContext.getContext() != null) {
            ConversationsStore.getInstance().saveConversations(AppContext.getContext(), this.conversations);
        }
    }
}
