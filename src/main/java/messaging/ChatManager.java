package messaging;

import app.api.AppContext;
import app.cache.MemoryCache;

import java.util.ArrayList;
import java.util.List;

import chat.Chat;
import chatdata.ConversationsStore;

/**
 * The chats kept on the device as the SDK's message callbacks see them
 * (app.diagnostics2.MessageEventListener): a chat is looked up in the conversations store, the
 * changed one is put in the cache, and notifyChanged writes the cached chats to the store.
 */
public final class ChatManager {
    private static final MemoryCache cache = new MemoryCache("chats");

    private ChatManager() {
    }

    /** The conversation with the given id, or null when none is kept. */
    public static Chat findChat(String chatId) {
        return ConversationsStore.getInstance().find(AppContext.getContext(), chatId);
    }

    public static MemoryCache getCache() {
        return cache;
    }

    /** Writes the chats put in the cache to the conversations store, in place of those kept. */
    public static void notifyChanged() {
        List<Chat> chats = new ArrayList<>();
        for (Chat chat : ConversationsStore.getInstance().getConversations(AppContext.getContext())) {
            Object changed = cache.get(chat.id);
            chats.add(changed != null ? (Chat) changed : chat);
        }
        ConversationsStore.getInstance().saveConversations(AppContext.getContext(), chats);
    }
}
