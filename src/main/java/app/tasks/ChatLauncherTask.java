package app.tasks;

import android.content.Context;
import android.content.Intent;

import app.api.Feature;
import plugins.PluginRegistry;
import com.instabug.chat.ui.ChatActivity;
import app.ui.text.AppStateChecker;

import com.instabug.chat.ChatPlugin;

/**
 * Opens the chat screen only when the chat plugin is registered, has an app context, and
 * in-app messaging is enabled; otherwise nothing happens.
 */
public final class ChatLauncherTask implements Runnable {
    @Override
    public final void run() {
        ChatPlugin chatPlugin = PluginRegistry.getPlugin(ChatPlugin.class);
        if ((chatPlugin != null && chatPlugin.isAppContextAvailable() &&
                AppStateChecker.getFeatureState(Feature.IN_APP_MESSAGING)
                        == Feature.FeatureState.ENABLED)) {
            chatPlugin = PluginRegistry.getPlugin(ChatPlugin.class);
            if (chatPlugin != null) {
                Context context = chatPlugin.getAppContext();
                // getAppContext can still return null here, and then no activity is started.
                if (context != null) {
                    Intent intent = ChatActivity.getIntent(context);
                    context.startActivity(intent);
                }
            }
        }
    }
}
