/*
 * Talks to the chat server through one NetworkManager: syncMessages posts the client's sync state
 * to /chats/sync, and sendMessage posts a single message. Both build a POST request, add
 * parameters, and pass it to doRequest under the "CHATS" tag with the callback wrapped in
 * ProgressConfig. getInstance lazily creates a shared ChatManager.
 */
package app.chat;

import com.instabug.library.networkv2.NetworkManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import logging.Logger;
import network.Request;
import network.RequestParameter;
import callbacks.ResponseCallback;

import org.json.JSONArray;

public final class ChatManager {

    public NetworkManager networkManager;
    public static ChatManager instance;

    public ChatManager() {
        networkManager = new NetworkManager();
    }
    /**
     * lastMessageDate is in seconds, and zero means there is no earlier message, so the timestamp
     * parameter is left out; messages_count is always sent.
     */
    public void syncMessages(long lastMessageDate, int messagesCount, JSONArray readMessages, ResponseCallback callback) {
        Logger.log("IBG-BR", "Syncing messages with server");
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.endpoint = "/chats/sync";
        requestBuilder.method = "POST";
        if (lastMessageDate != 0) {
            Calendar calendar = Calendar.getInstance();
            // Seconds become milliseconds here; for example 1 becomes 1000 ms, which is formatted
            // below as 1970-01-01T00:00:01.000Z.
            calendar.setTimeInMillis(lastMessageDate * 1000);
            SimpleDateFormat simpleDateFormatter =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            // The formatter must use UTC, because the pattern writes a literal Z suffix instead of
            // the real zone offset.
            simpleDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formattedTimeWithMilliSeconds = simpleDateFormatter.format(calendar.getTime());
            requestBuilder.addParameter(new RequestParameter<>("last_message_messaged_at", formattedTimeWithMilliSeconds));
        }

        requestBuilder.addParameter(new RequestParameter<>("messages_count", messagesCount));


        // An empty array of read messages sends no read_messages parameter at all.
        if (readMessages.length() != 0) {
             requestBuilder.addParameter(new RequestParameter<>("read_messages", readMessages));
        }
        networkManager.doRequest("CHATS", 1, new Request(requestBuilder), new ProgressConfig(callback));
    }
    /**
     * Sends a message the user wrote: to its conversation, or, for a message without one, as the
     * first message of a new conversation. The backend answers the message's id (message_id) and
     * its conversation's (chat_id).
     */
    public void sendMessage(chat.ClipsSelectionState message, ResponseCallback callback) {
        Logger.log("IBG-BR", "Sending message " + message);
        final Request.Builder requestBuilder = new Request.Builder();
        // A null chatId starts a new conversation at /chats; otherwise, for example with chatId 7,
        // the message goes to /chats/7/messages.
        requestBuilder.endpoint = message.chatId == null ? "/chats" : "/chats/" + message.chatId + "/messages";
        requestBuilder.method = "POST";
        requestBuilder.addParameter(new RequestParameter<>("body", message.body));
        requestBuilder.addParameter(new RequestParameter<>("messaged_at", message.messagedAt));
        networkManager.doRequest("CHATS", 1, new Request(requestBuilder), new ProgressConfig(callback));
    }

    public static ChatManager getInstance() {
        synchronized (ChatManager.class.getName()) {
            // Creates the shared instance on the first call and returns that same instance
            // afterwards, inside a synchronized block.
            return instance == null ? instance = new ChatManager() : instance;
        }
    }
}
