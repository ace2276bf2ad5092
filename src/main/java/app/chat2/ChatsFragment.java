/*
 * Shows conversations in a ListView and passes the id of a tapped one to a click listener. d1 sets
 * up the presenter, an empty conversations list and, when the host is a ChatActivity, the
 * listener. setupContent wraps the list in a ChatsAdapter. setConversations swaps the field, and
 * showEmptyView hands it to the adapter and redraws. p1 and q1 set Q and tell the presenter that
 * loading succeeded or failed.
 */
package app.chat2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.instabug.chat.R;
import com.instabug.chat.ui.ChatActivity;

import java.util.ArrayList;

import anr.report.ReportStrings;
import anr.report.ToastPresenter;
import app.api.Feature;
import app.api.StringKeys;
import app.chat.Conversation;
import app.ui.text.AppStateChecker;
import ui2.Presenter;
import ui2.ToolbarFragment;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class ChatsFragment extends ToolbarFragment implements ConversationListView, AdapterView.OnItemClickListener {
    public static final int INITIAL_POSITION = 0;
    /**
     * Assigned only in setupContent, and only when the list view is found. Until then it is null,
     * so showEmptyView must not run before it.
     */
    public ChatsAdapter adapter;
    public ArrayList conversations;
    public OnConversationClickListener listener;

    public interface OnConversationClickListener {
        void onConversationClick(String str);
    }

    // True while this fragment is the one shown in the fragment container.
    @Override
    public final boolean hasPendingItems() {
        FragmentManager fragmentManager = this.D;
        return (fragmentManager == null || !(fragmentManager.findFragmentById(R.id.instabug_fragment_container) instanceof ChatsFragment)) ? false : true;
    }

    @Override
    public final void showEmptyView() {
        ChatsAdapter chatsAdapter = this.adapter;
        // The adapter gets the fragment's current list, so a list stored by setConversations shows
        // only once this runs.
        chatsAdapter.conversations = this.conversations;
        chatsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        OnConversationClickListener onConversationClickListener = this.listener;
        // With no listener, which is the case when the host is not a ChatActivity, taps are
        // ignored.
        if (onConversationClickListener != null) {
            // Each row item must be a Conversation, and only its id leaves this fragment.
            onConversationClickListener.onConversationClick(((Conversation) adapterView.getItemAtPosition(i)).id);
        }
    }

    @Override
    public final void p1() {
        this.Q = true;
        Presenter presenter = this.presenter;
        if (presenter != null) {
            ((ConversationsView) presenter).onConversationsLoaded();
        }
        // When accessibility is on, a ChatRunnable is posted 300 ms later on the looper of the
        // calling thread.
        if (ToastPresenter.isAccessibilityEnabled()) {
            new Handler().postDelayed(new ChatRunnable(this, 0), 300L);
        }
    }

    @Override
    public final void q1() {
        this.Q = true;
        Presenter presenter = this.presenter;
        if (presenter != null) {
            ((ConversationsView) presenter).onLoadingFailed();
        }
    }

    @Override
    public final int getContentLayout() {
        return R.layout.instabug_fragment_chats;
    }

    @Override
    @SuppressLint({"ERADICATE_RETURN_NOT_NULLABLE"})
    public final String getTitle() {
        return ReportStrings.wrap(StringKeys.Key.CONVERSATIONS_LIST_TITLE, m(R.string.instabug_str_conversations));
    }

    @Override
    public final void setupContent(View view) {
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.instabug_btn_toolbar_right);
        if (imageButton != null) {
            // 8 is View.GONE, so the right toolbar button is hidden and takes no space.
            imageButton.setVisibility(8);
        }
        ListView listView2 = (ListView) view.findViewById(R.id.instabug_lst_chats);
        if (listView2 != null) {
            listView2.setOnItemClickListener(this);
            // Built over whatever list conversations holds now; a later showEmptyView replaces it.
            ChatsAdapter chatsAdapter = new ChatsAdapter(this.conversations);
            this.adapter = chatsAdapter;
            listView2.setAdapter(chatsAdapter);
        }
        ImageButton imageButton2 = (ImageButton) view.findViewById(R.id.instabug_btn_toolbar_left);
        if (imageButton2 != null) {
            // The left button is tagged as the close button and given a spoken description for
            // screen readers.
            imageButton2.setTag(R.id.TAG_BTN_CLOSE, "instabug_btn_close");
            imageButton2.setContentDescription(m(R.string.ibg_chats_conversations_close_content_description));
        }
    }

    @Override
    public final void onNavigateBack() {
    }

    @Override
    public final void d1(Bundle bundle) {
        super.d1(bundle);
        if (AppStateChecker.isFeatureEnabled(Feature.REPLIES)) {
            AppStateChecker.isFeatureEnabled(Feature.CHATS);
        }
        G1();
        // The host is used as the listener only if it is a ChatActivity, which must implement
        // OnConversationClickListener for this cast to succeed.
        if (E0() != null && (E0() instanceof ChatActivity)) {
            this.listener = (OnConversationClickListener) E0();
        }
        this.presenter = new ChatsPresenter(this);
        this.conversations = new ArrayList<>();
    }

    @Override
    public final void setConversations(ArrayList arrayList) {
        this.conversations = arrayList;
    }
}
