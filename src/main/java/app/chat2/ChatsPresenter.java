/*
 * Keeps the conversation list current. onConversationsLoaded starts a timer that ticks at once and
 * then every REFRESH_SECONDS through ChatsSubscriber, and onLoadingFailed stops it. refresh first
 * syncs through the chat plugin when one is registered, then show copies the stored conversations
 * and hands them to the view on the main thread.
 */
package app.chat2;

import android.content.Context;

import com.instabug.chat.ChatPlugin;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.api.AppContext;
import app.threads.BackgroundExecutor;
import chatdata.ConversationsStore;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import plugins.PluginRegistry;
import ui2.WeakPresenter;

/**
 * The conversation list's presenter: while the list is shown it syncs the conversations every
 * REFRESH_SECONDS through the chat plugin (ChatsSubscriber's ticks) and shows those held.
 */
public final class ChatsPresenter extends WeakPresenter implements ConversationsView {
    public static final long REFRESH_SECONDS = 30;
    public Disposable refreshes;

    public ChatsPresenter(ConversationListView view) {
        super(view);
    }

    @Override
    public void onConversationsLoaded() {
        // Disposes any earlier timer first, so loading twice never leaves two running.
        onLoadingFailed();
        refreshes = Observable.interval(0, REFRESH_SECONDS, TimeUnit.SECONDS).subscribeWith(new ChatsSubscriber(this));
    }

    @Override
    public void onLoadingFailed() {
        if (refreshes != null) {
            refreshes.dispose();
        }
    }

    public void refresh() {
        ChatPlugin plugin = PluginRegistry.getPlugin(ChatPlugin.class);
        if (plugin != null) {
            // show is passed as the sync's callback, so it runs after the sync.
            plugin.sync(this::show);
        } else {
            show();
        }
    }

    /** Shows the conversations held while the list is the screen shown. */
    public void show() {
        Context context = AppContext.getApplicationContext();
        if (context == null) {
            return;
        }
        // The list is copied here, before posting, so the UI update sees a fixed snapshot.
        ArrayList conversations = new ArrayList(ConversationsStore.getInstance().getConversations(context));
        BackgroundExecutor.runOnUiThread(() -> {
            ConversationListView view = (ConversationListView) viewRef.get();
            // The view is held weakly; a released view, or one without pending items, gets no
            // update.
            if (view != null && view.hasPendingItems()) {
                view.setConversations(conversations);
                view.showEmptyView();
            }
        });
    }
}
