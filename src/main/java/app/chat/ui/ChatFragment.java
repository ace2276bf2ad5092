/*
 * Shows one conversation as the view of ChatPresenterImpl. d1 reads the conversation id, looks up
 * the other party's name and creates the presenter; p1 then has the presenter load the messages.
 * setupContent binds the list, input box, empty text and spinner. The presenter calls the view
 * methods back, mostly through posts to the main thread, and most of these methods first check
 * that their view has been bound. Sending, retrying, going back and picked images are all handed
 * to the presenter.
 */
package app.chat.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.instabug.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.api.AppContext;
import chat.Chat;
import chatdata.ConversationsStore;
import ui2.ToolbarFragment;

/**
 * The messages of one conversation (ChatPresenterImpl shows them in MessagesAdapter's rows), with
 * a box to write a message and send it. Opened from the conversation list
 * (com.instabug.chat.ui.ChatActivity) with the conversation's id; without one it starts a new
 * conversation. The toolbar's left button goes back to the list.
 */
public class ChatFragment extends ToolbarFragment implements ChatView {
    /**
     * The argument key newInstance writes and d1 reads the id from.
     */
    public static final String EXTRA_CHAT_ID = "chat_number";

    public String chatId;
    /** The other party's name, when a message of theirs names them. */
    public String conversationName;
    /**
     * The adapter is given this same list object, so showMessages refills it in place instead of
     * building a new adapter.
     */
    public final ArrayList messages = new ArrayList();
    public MessagesAdapter adapter;
    public ListView listView;
    public EditText messageInput;
    public TextView emptyText;
    public ProgressBar loading;

    public static ChatFragment newInstance(String chatId) {
        ChatFragment fragment = new ChatFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CHAT_ID, chatId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void d1(Bundle bundle) {
        super.d1(bundle);
        // A missing bundle or id leaves chatId null, and the presenter is then made with a null
        // id.
        chatId = getArguments() != null ? getArguments().getString(EXTRA_CHAT_ID) : null;
        if (chatId != null && AppContext.getApplicationContext() != null) {
            // When no conversation matches, conversationName stays null and the title falls back
            // to the generic chat string. If several match, the last one's name wins.
            for (Chat chat : ConversationsStore.getInstance().getConversations(AppContext.getApplicationContext())) {
                if (chat.id.equals(chatId)) {
                    conversationName = chat.getSenderName();
                }
            }
        }
        // The presenter is created here, so p1 works only after d1 has run.
        presenter = new ChatPresenterImpl(this, chatId);
    }

    @Override
    public final void p1() {
        ((ChatPresenter) presenter).onAttach();
    }

    @Override
    public final int getContentLayout() {
        return R.layout.instabug_fragment_chat;
    }

    @Override
    public final String getTitle() {
        return conversationName != null ? conversationName : m(R.string.instabug_str_chat);
    }

    @Override
    public final void setupContent(View view) {
        // The right toolbar button is hidden because this screen has no action for it.
        ImageButton rightButton = view.findViewById(R.id.instabug_btn_toolbar_right);
        rightButton.setVisibility(View.GONE);
        view.findViewById(R.id.instabug_btn_toolbar_left).setContentDescription(m(R.string.instabug_str_back));
        listView = view.findViewById(R.id.instabug_lst_messages);
        // ComposerImpl opens whatever a row points at when it is tapped.
        adapter = new MessagesAdapter(messages, requireActivity(), listView, new ComposerImpl(this));
        listView.setAdapter(adapter);
        messageInput = view.findViewById(R.id.instabug_edit_text_new_message);
        emptyText = view.findViewById(R.id.instabug_txt_empty_chat);
        loading = view.findViewById(R.id.instabug_chat_loading);
        view.findViewById(R.id.instabug_btn_send).setOnClickListener(button -> onSendClicked());
        ViewCompat.setAccessibilityDelegate(view, new ConversationAccessibilityDelegate(this));
    }

    @Override
    public final void onNavigateBack() {
        ((ChatPresenter) presenter).finishChat();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((ChatPresenter) presenter).handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyState() {
        if (emptyText != null) {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.instabug_str_message_not_sent, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void clearInput() {
        if (messageInput != null) {
            messageInput.setText("");
        }
    }

    @Override
    public void showMessages(List messages) {
        // Before setupContent there is no adapter, so the messages are dropped. The next refresh
        // delivers them again.
        if (adapter == null) {
            return;
        }
        // An empty list leaves the empty text as it is, so a visible welcome state stays shown.
        if (emptyText != null && !messages.isEmpty()) {
            emptyText.setVisibility(View.GONE);
        }
        // The list is cleared and refilled in place because the adapter holds this exact list.
        this.messages.clear();
        this.messages.addAll(messages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToBottom() {
        // With 5 rows this selects position 4, the newest message. adapter is bound together with
        // listView in setupContent, so the listView check covers both.
        if (listView != null && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    @Override
    public void showAttachment(Uri attachmentUri, String attachmentType) {
        if (messageInput != null) {
            // Only the hint shows the picked file, as the URI's last path segment; the file itself
            // stays with the presenter until the next message.
            messageInput.setHint(attachmentUri.getLastPathSegment());
        }
    }

    @Override
    public void onSendClicked() {
        // Text that is only spaces trims to empty, so nothing is sent and the box keeps its
        // contents.
        String text = messageInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        ChatPresenter chatPresenter = (ChatPresenter) presenter;
        // The first message of a new conversation goes through startConversation, and any later
        // one through createMessage. Neither call passes an attachment, so only files already
        // picked through the activity result go along.
        if (chatPresenter.getChatState().isNewChat()) {
            chatPresenter.startConversation(text, null);
        } else {
            chatPresenter.createMessage(text, null);
        }
    }

    @Override
    public void onRetryClicked() {
        ((ChatPresenter) presenter).refreshMessages();
    }
}
