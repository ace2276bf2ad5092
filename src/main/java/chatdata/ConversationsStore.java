package chatdata;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import chat.Chat;
import chat.Message;
import kotlin.io.FilesKt;
import logging.InstabugLog;

/**
 * The chat conversations kept on the device, in one JSON file of the app's files directory:
 * each conversation with its messages, and the ids of the messages read here that the next chat
 * sync reports to the SDK's backend.
 */
public final class ConversationsStore {
    public static final String FILE_NAME = "instabug_conversations.json";
    public static ConversationsStore instance;

    public List<Chat> conversations;
    public final List<String> readMessages = new ArrayList<>();

    public static synchronized ConversationsStore getInstance() {
        return instance == null ? instance = new ConversationsStore() : instance;
    }

    /** The conversations held, read from the file on first use. */
    public synchronized List<Chat> getConversations(Context context) {
        if (conversations == null) {
            conversations = new ArrayList<>();
            File file = new File(context.getFilesDir(), FILE_NAME);
            if (file.exists()) {
                try {
                    JSONObject json = new JSONObject(FilesKt.readText(file, StandardCharsets.UTF_8));
                    JSONArray chats = json.getJSONArray("conversations");
                    for (int i = 0; i < chats.length(); i++) {
                        JSONObject chatJson = chats.getJSONObject(i);
                        Chat chat = new Chat(chatJson.getString("id"));
                        JSONArray messages = chatJson.getJSONArray("messages");
                        for (int j = 0; j < messages.length(); j++) {
                            JSONObject messageJson = messages.getJSONObject(j);
                            Message message = new Message(messageJson.getString("id"), chat.id,
                                    messageJson.getString("body"), messageJson.getString("messaged_at"));
                            message.read = messageJson.optBoolean("read");
                            message.outgoing = messageJson.optBoolean("outgoing");
                            message.readDetails(messageJson);
                            chat.messages.add(message);
                        }
                        conversations.add(chat);
                    }
                    JSONArray read = json.getJSONArray("read_messages");
                    for (int i = 0; i < read.length(); i++) {
                        readMessages.add(read.getString(i));
                    }
                } catch (Exception e) {
                    InstabugLog.e("IBG-BR", "Could not read the stored conversations", e);
                }
            }
        }
        // Copies of the conversations, so a sync adding messages leaves the lists on screen as
        // they are until it saves.
        List<Chat> copies = new ArrayList<>();
        for (Chat chat : conversations) {
            Chat copy = new Chat(chat.id);
            copy.messages.addAll(chat.messages);
            copies.add(copy);
        }
        return copies;
    }

    /** Keeps the given conversations in place of those held, and writes them to the file. */
    public synchronized void saveConversations(Context context, List conversations) {
        this.conversations = new ArrayList<Chat>(conversations);
        write(context);
    }

    /** Adds the messages of a chat sync to their conversations, newest conversation first. */
    public synchronized List<Chat> addMessages(Context context, List<Message> messages) {
        List<Chat> chats = getConversations(context);
        for (Message message : messages) {
            Chat chat = null;
            for (Chat held : chats) {
                if (held.id.equals(message.chatId)) {
                    chat = held;
                }
            }
            if (chat == null) {
                chat = new Chat(message.chatId);
                chats.add(chat);
            }
            boolean held = false;
            for (Message heldMessage : chat.messages) {
                held |= heldMessage.id.equals(message.id);
            }
            if (!held) {
                chat.messages.add(message);
            }
        }
        chats.sort((a, b) -> b.getLatestMessage().messagedAt.compareTo(a.getLatestMessage().messagedAt));
        return chats;
    }

    /**
     * Keeps a message the user wrote once the backend has taken it: its answer gives the message's
     * id (message_id) and conversation (chat_id). Returns the message as kept.
     */
    public synchronized Message keepSent(Context context, chat.ClipsSelectionState message, JSONObject answer) throws org.json.JSONException {
        message.messageId = answer.getString("message_id");
        Message sent = new Message(message.messageId, answer.getString("chat_id"), message.body, message.messagedAt);
        sent.outgoing = true;
        sent.read = true;
        List<Message> added = new ArrayList<>();
        added.add(sent);
        saveConversations(context, addMessages(context, added));
        message.state = chat.ClipsSelectionState.STATE_SENT;
        return sent;
    }

    /** The conversation with the given id, or null when none is kept. */
    public synchronized Chat find(Context context, String chatId) {
        for (Chat chat : getConversations(context)) {
            if (chat.id.equals(chatId)) {
                return chat;
            }
        }
        return null;
    }

    /** Marks the conversation's messages read; the next sync reports them. */
    public synchronized void markRead(Context context, String chatId) {
        Chat chat = find(context, chatId);
        if (chat != null) {
            for (Message message : chat.messages) {
                if (!message.read) {
                    message.read = true;
                    readMessages.add(message.id);
                }
            }
        }
        write(context);
    }

    /** Forgets the reported read messages once a sync has carried them. */
    public synchronized void clearReadMessages(Context context, List<String> reported) {
        readMessages.removeAll(reported);
        write(context);
    }

    private void write(Context context) {
        try {
            JSONArray chats = new JSONArray();
            for (Chat chat : conversations) {
                JSONArray messages = new JSONArray();
                for (Message message : chat.messages) {
                    messages.put(message.putDetails(new JSONObject().put("id", message.id).put("body", message.body)
                            .put("messaged_at", message.messagedAt).put("read", message.read)
                            .put("outgoing", message.outgoing)));
                }
                chats.put(new JSONObject().put("id", chat.id).put("messages", messages));
            }
            JSONObject json = new JSONObject().put("conversations", chats).put("read_messages", new JSONArray(readMessages));
            FilesKt.writeText(new File(context.getFilesDir(), FILE_NAME), json.toString(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            InstabugLog.e("IBG-BR", "Could not store the conversations", e);
        }
    }
}
