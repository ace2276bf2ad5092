/*
 * Drives ChatFragment through a weakly held view. refreshMessages reads the stored conversation
 * and the pending messages on the background executor and keeps only the current conversation's.
 * It then posts the spinner, the empty state and the list to the main thread, skipping them if the
 * view is gone. createMessage adds a local message to the shared pending list, refreshes and sends
 * it. When the send succeeds, the stored copy replaces the pending one, and a new conversation
 * switches to the id in the answer. chatState is replaced rather than changed, and background and
 * callback threads read it.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.instabug.library.networkv2.RequestResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import app.api.AppContext;
import app.chat.ChatManager;
import app.threads.BackgroundExecutor;
import callbacks.ResponseCallback;
import chat.Attachment;
import chat.Chat;
import chat.ChatState;
import chat.ClipsSelectionState;
import chat.Message;
import chatdata.ConversationsStore;
import logging.InstabugLog;
import messages.DbHelper;
import ui2.WeakPresenter;

/**
 * The chat screen's presenter (ChatFragment): it shows the messages of one conversation held in
 * chatdata.ConversationsStore, oldest first, with the messages the user wrote that the SDK's
 * backend has not taken yet after them. A message the user writes is shown at once and sent
 * (app.chat.ChatManager.sendMessage); once the backend answers its id it is kept with the
 * conversation. The first message of a new conversation starts it.
 */
public final class ChatPresenterImpl extends WeakPresenter implements ChatPresenter {
    /**
     * handleActivityResult accepts a picked image only under this request code, so the picker has
     * to be started with the same number.
     */
    public static final int PICK_IMAGE_REQUEST = 3862;

    /**
     * It is swapped for a new ChatState, never modified, because refreshMessages reads it on a
     * background thread.
     */
    public ChatState chatState;
    /** Messages written (here or on another conversation's screen) that the backend has not taken yet, oldest first. */
    public final List<ClipsSelectionState> pending = DbHelper.messages;
    /** Files picked for the next message. */
    public final List<Attachment> attachments = new ArrayList<>();

    public ChatPresenterImpl(ChatView view, String chatId) {
        super(view);
        chatState = new ChatState(chatId);
    }

    /**
     * This can be null; every caller here checks the result before using it.
     */
    private ChatView view() {
        return (ChatView) viewRef.get();
    }

    @Override
    public void onAttach() {
        refreshMessages();
    }

    @Override
    public void hideWelcomeMessage() {
        refreshMessages();
    }

    @Override
    public void showWelcomeMessage() {
        BackgroundExecutor.runOnUiThread(() -> {
            ChatView view = view();
            if (view != null) {
                view.showEmptyState();
            }
        });
    }

    @Override
    public void clearMessages() {
        // pending is shared with other conversations' screens, so this also empties their unsent
        // messages.
        pending.clear();
        BackgroundExecutor.runOnUiThread(() -> {
            ChatView view = view();
            if (view != null) {
                view.showMessages(new ArrayList());
            }
        });
    }

    @Override
    public void refreshMessages() {
        Context context = AppContext.getApplicationContext();
        // With no application context nothing happens, not even the spinner.
        if (context == null) {
            return;
        }
        BackgroundExecutor.runOnUiThread(() -> {
            ChatView shown = view();
            if (shown != null) {
                shown.showLoading();
            }
        });
        // Only the data gathering runs here; every view call is posted back to the main thread.
        BackgroundExecutor.execute(() -> {
            ArrayList messages = new ArrayList();
            if (!chatState.isNewChat()) {
                for (Chat chat : ConversationsStore.getInstance().getConversations(context)) {
                    if (chat.id.equals(chatState.chatId)) {
                        messages.addAll(chat.messages);
                    }
                }
            }
            synchronized (pending) {
                for (ClipsSelectionState message : pending) {
                    // one sent again when the chat synced (UploadMessagesTask) is kept with its conversation
                    if (message.state != ClipsSelectionState.STATE_SENT) {
                        messages.add(message);
                    }
                }
            }
            // pending holds messages of every conversation. For example, showing "A" with pending
            // messages for "A" and "B" keeps A's stored messages and A's pending one.
            ArrayList shownMessages = filterMessages(messages);
            BackgroundExecutor.runOnUiThread(() -> {
                ChatView view = view();
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (shownMessages.isEmpty()) {
                    // With an empty result the empty text is shown, and the showMessages call
                    // below leaves it visible.
                    showWelcomeMessage();
                }
                view.showMessages(shownMessages);
                view.scrollToBottom();
            });
        });
    }

    /** The conversation the message went to becomes the one shown (a new one's first message). */
    @Override
    public void showConversation(ClipsSelectionState chatItems) {
        // A message without a chat id keeps the current conversation but still triggers a refresh.
        if (chatItems.chatId != null) {
            chatState = new ChatState(chatItems.chatId);
        }
        refreshMessages();
    }

    @Override
    public void finishChat() {
        Object view = viewRef.get();
        // The back stack is popped only while the fragment is still added, since an unattached
        // fragment has no parent manager to use.
        if (view instanceof Fragment && ((Fragment) view).isAdded()) {
            ((Fragment) view).getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void removeAttachment(Attachment attachment) {
        attachments.remove(attachment);
    }

    @Override
    public void showToast(String message) {
        Context context = AppContext.getApplicationContext();
        if (context != null) {
            BackgroundExecutor.runOnUiThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public ChatState getChatState() {
        return chatState;
    }

    /** The messages of the conversation shown: those of other conversations are left out. */
    @Override
    public ArrayList filterMessages(ArrayList messages) {
        ArrayList kept = new ArrayList();
        for (Object message : messages) {
            String chatId = ((Message) message).chatId;
            // A message with no chat id yet is shown only while the state is a new chat. A message
            // with id "42" is shown only when chatState.chatId is "42".
            if (chatId == null ? chatState.isNewChat() : chatId.equals(chatState.chatId)) {
                kept.add(message);
            }
        }
        return kept;
    }

    @Override
    public Attachment createAttachment(Uri selectedMediaPath, String attachmentType) {
        // The attachment waits in attachments until the next createMessage takes it; the view only
        // updates its hint.
        Attachment attachment = new Attachment(selectedMediaPath, attachmentType);
        attachments.add(attachment);
        ChatView view = view();
        if (view != null) {
            view.showAttachment(selectedMediaPath, attachmentType);
        }
        return attachment;
    }

    /** Shows the message written, with the files picked for it, and sends it. */
    @Override
    public ClipsSelectionState createMessage(String messageText, String attachmentType) {
        // The "local-" prefix and a random UUID give an id before the backend assigns one. chatId
        // may be null for a new conversation.
        ClipsSelectionState message = new ClipsSelectionState("local-" + UUID.randomUUID(), chatState.chatId,
                messageText, Message.timeFormat().format(new Date()));
        // Picked files move to this message and the list is emptied, so the next message starts
        // with none.
        message.attachments.addAll(attachments);
        attachments.clear();
        pending.add(message);
        ChatView view = view();
        if (view != null) {
            view.clearInput();
        }
        // The refresh runs before the send, so the message is shown while the request is still
        // running.
        refreshMessages();
        send(message);
        return message;
    }

    @Override
    public ClipsSelectionState startConversation(String messageText, Attachment attachment) {
        // This check stops a file already added by createAttachment from being added twice.
        if (attachment != null && !attachments.contains(attachment)) {
            attachments.add(attachment);
        }
        return createMessage(messageText, attachment != null ? attachment.type : null);
    }

    /** An image picked for the next message (PICK_IMAGE_REQUEST). */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result without a URI, is ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            createAttachment(data.getData(), "image");
        }
    }

    private void send(ClipsSelectionState message) {
        Context context = AppContext.getApplicationContext();
        ChatManager.getInstance().sendMessage(message, new ResponseCallback<RequestResponse>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                try {
                    // The answer body is parsed as JSON and kept with the conversation. A parse or
                    // store failure goes to onFailed, and the message stays pending.
                    Message sent = ConversationsStore.getInstance().keepSent(context, message,
                            new JSONObject((String) response.getResponseBody()));
                    // The message leaves pending only after it is stored, so it stays on screen
                    // the whole time.
                    pending.remove(message);
                    if (chatState.isNewChat()) {
                        // A new conversation takes the id from the answer, so later refreshes and
                        // filters show that conversation.
                        chatState = new ChatState(sent.chatId);
                    }
                } catch (Exception e) {
                    onFailed(e);
                    return;
                }
                refreshMessages();
            }

            @Override
            public void onFailed(Throwable error) {
                InstabugLog.e("IBG-BR", "Sending the message failed", error);
                // The failed message stays in pending and is still shown as failed; nothing here
                // sends it again.
                message.state = ClipsSelectionState.STATE_FAILED;
                BackgroundExecutor.runOnUiThread(() -> {
                    ChatView view = view();
                    if (view != null) {
                        view.showError();
                    }
                });
            }
        });
    }
}
