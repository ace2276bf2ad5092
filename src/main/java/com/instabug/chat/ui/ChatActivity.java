package com.instabug.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.instabug.chat.R;

import app.api.InternalActivity;
import app.chat.ui.ChatFragment;
import app.chat2.ChatsFragment;
import app.chat2.ChatsPresenter;
import chatdata.ConversationsStore;

/**
 * The SDK's chat screen: it shows the conversation list (app.chat2.ChatsFragment) in its
 * fragment container. Picking a conversation marks its messages read and syncs, which reports
 * them to the SDK's backend, and opens its messages (app.chat.ui.ChatFragment); back returns to
 * the list.
 */
public class ChatActivity extends FragmentActivity implements InternalActivity, ChatsFragment.OnConversationClickListener {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.instabug_fragment_container, new ChatsFragment())
                    .commitNow();
        }
    }

    @Override
    public void onConversationClick(String chatId) {
        ConversationsStore.getInstance().markRead(getApplicationContext(), chatId);
        ChatsFragment list = (ChatsFragment) getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        ((ChatsPresenter) list.presenter).refresh();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, ChatFragment.newInstance(chatId))
                .addToBackStack(null)
                .commit();
    }
}
