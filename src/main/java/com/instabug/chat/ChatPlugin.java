package com.instabug.chat;

import android.content.Context;

import com.instabug.library.networkv2.RequestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import anr.report.ReportStrings;
import app.api.StringKeys;
import app.background.PushTokenService;
import app.background.UploadMessagesTask;
import app.chat.ChatManager;
import app.chat2.ConversationsSyncTask;
import app.threads.BackgroundExecutor;
import callbacks.ResponseCallback;
import chat.Chat;
import chat.Message;
import chatdata.ConversationsStore;
import core.CorePlugin;
import core.ReportCategory;
import logging.InstabugLog;

/**
 * The SDK's in-app chat, loaded by name when the SDK is built (app.api.SdkBuildTask). It syncs
 * the conversations with the SDK's backend when it starts and whenever the conversation list asks
 * (app.chat2.ChatsPresenter): the sync (app.chat.ChatManager) sends when the newest message held
 * was sent, how many are held and the ids of those read since, and the messages it brings are
 * added to their conversations in chatdata.ConversationsStore. The invocation prompt offers the
 * conversations (com.instabug.chat.ui.ChatActivity) once there are some.
 */
public final class ChatPlugin extends CorePlugin {
    @Override
    public void start(Context context) {
        BackgroundExecutor.execute(() -> sync(null));
        // the chat's push notifications need the device's push token at the backend
        PushTokenService.getInstance().perform();
    }

    /**
     * The invocation prompt's entry for the conversations, while there are some: picking it opens
     * the chat screen.
     */
    @Override
    public List getPluginOptions(boolean ignoreBaseFeature) {
        List options = new ArrayList();
        Context context = getAppContext();
        if (context != null && !ConversationsStore.getInstance().getConversations(context).isEmpty()) {
            ReportCategory category = new ReportCategory();
            category.type = 3;
            category.enabled = true;
            category.sortOrder = 4;
            category.title = ReportStrings.wrap(StringKeys.Key.CONVERSATIONS_LIST_TITLE, context.getString(R.string.instabug_str_conversations));
            category.onClick = (uri, tags) -> new app.tasks.ChatLauncherTask().run();
            options.add(category);
        }
        return options;
    }

    public boolean isAppContextAvailable() {
        return getAppContext() != null;
    }

    /**
     * Syncs the conversations, after sending again the messages whose send failed (on the same
     * queue, so the sync comes after them); done (when given) runs once the sync has ended, either way.
     */
    public void sync(Runnable done) {
        new UploadMessagesTask().run();
        Context context = getAppContext();
        ConversationsStore store = ConversationsStore.getInstance();
        List<Chat> chats = store.getConversations(context);
        long lastMessageDate = 0;
        int messagesCount = 0;
        for (Chat chat : chats) {
            messagesCount += chat.messages.size();
            Message latest = chat.getLatestMessage();
            if (latest != null) {
                lastMessageDate = Math.max(lastMessageDate, parseTime(latest.messagedAt).getTime() / 1000);
            }
        }
        List<String> reported = new ArrayList<>(store.readMessages);
        ChatManager.getInstance().syncMessages(lastMessageDate, messagesCount, new JSONArray(reported), new ResponseCallback<RequestResponse>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                try {
                    JSONArray received = new JSONObject((String) response.getResponseBody()).getJSONArray("chats");
                    List<Message> messages = new ArrayList<>();
                    for (int i = 0; i < received.length(); i++) {
                        JSONObject json = received.getJSONObject(i);
                        Message message = new Message(json.getString("id"), json.getString("chat_id"),
                                json.getString("body"), json.getString("messaged_at"));
                        message.readDetails(json);
                        messages.add(message);
                    }
                    new ConversationsSyncTask(store.addMessages(context, messages)).run();
                    store.clearReadMessages(context, reported);
                } catch (Exception e) {
                    InstabugLog.e("IBG-BR", "Could not read the chat sync's answer", e);
                }
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void onFailed(Throwable error) {
                InstabugLog.e("IBG-BR", "Syncing chats failed", error);
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    private static Date parseTime(String messagedAt) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(messagedAt);
        } catch (java.text.ParseException e) {
            return new Date(0);
        }
    }
}
