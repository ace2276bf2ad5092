/*
 * Requests the avatar of the sender of a conversation's latest message and delivers it to the
 * row's holder through an AvatarCallback. Nothing is requested when there is no latest message or
 * when that message has no avatar URL.
 */
package app.chat2;

import android.content.Context;

import com.instabug.library.util.BitmapUtils;

import chat.Chat;
import chat.Message;

public final class ConversationAvatarLoader implements Runnable {

    public final ChatsAdapter adapter;
    public final Chat conversation;
    public final Context context;
    public final ConversationViewHolder holder;

    public ConversationAvatarLoader(ChatsAdapter adapter, Chat conversation, Context context, ConversationViewHolder holder) {
        this.adapter = adapter;
        this.conversation = conversation;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void run() {
        Message recipient = conversation.getLatestMessage();
        // A missing message and a missing URL are both treated as having no avatar.
        if ((recipient != null ? recipient.senderAvatarUrl : null) != null) {
            Message recipient2 = conversation.getLatestMessage();
            String imageUrl = recipient2 != null ? recipient2.senderAvatarUrl : null;
            BitmapUtils.f(context, imageUrl, new AvatarCallback(holder));
        }
    }
}
