/*
 * Binds each conversation of the list to a row. getView inflates a row once and keeps a
 * ConversationViewHolder in its tag, so recycled rows reuse their looked-up views. Each bind fills
 * in the sender, the newest message body and its time, and shows the unread count only when it is
 * above zero. It also starts a background avatar load for the row's holder and sets the row's
 * accessibility delegate.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.view.ViewCompat;

import com.instabug.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.threads.BackgroundExecutor;
import chat.Chat;
import chat.Message;

/**
 * The rows of the conversation list (ChatsFragment): each conversation's sender with their picture
 * (ConversationAvatarLoader), its newest message and when it was sent, and how many messages are
 * unread.
 */
public final class ChatsAdapter extends BaseAdapter {
    public List<Chat> conversations;

    public ChatsAdapter(ArrayList conversations) {
        this.conversations = conversations;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Chat getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names a row slot rather than a conversation.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a fresh row is inflated and tagged; a recycled one already carries its holder.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_conversation_list_item, parent, false);
            view.setTag(new ConversationViewHolder(view));
        }
        ConversationViewHolder holder = (ConversationViewHolder) view.getTag();
        Chat chat = getItem(position);
        Message latest = chat.getLatestMessage();
        holder.senderName.setText(chat.getSenderName());
        holder.snippetText.setText(latest != null ? latest.body : "");
        // Takes the first ten characters of messagedAt, which must be at least that long or
        // substring throws; a conversation with no message leaves the time empty.
        holder.timeText.setText(latest != null ? latest.messagedAt.substring(0, 10) : "");
        int unread = chat.getUnreadCount();
        holder.unreadCount.setText(String.valueOf(unread));
        holder.unreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        BackgroundExecutor.execute(new ConversationAvatarLoader(this, chat, parent.getContext(), holder));
        ViewCompat.setAccessibilityDelegate(view, new ConversationAccessibilityDelegate(this, position, view));
        return view;
    }
}
