/*
 * Looks up the child views of one conversation list row once, by resource id. Binding code can
 * then set the sender name, avatar, time, unread count and snippet without repeated searches.
 */
package app.chat2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.chat.R;
import com.instabug.library.ui.custom.CircularImageView;

public final class ConversationViewHolder {
    public final LinearLayout container;
    public final TextView senderName;
    /**
     * This stays null if the layout has no view with this id, and the avatar task checks for that
     * before setting a bitmap.
     */
    public final CircularImageView senderAvatar;
    public final TextView timeText;
    public final TextView unreadCount;
    public final TextView snippetText;

    public ConversationViewHolder(View view) {
        container = view.findViewById(R.id.conversation_list_item_container);
        senderName = view.findViewById(R.id.instabug_txt_message_sender);
        senderAvatar = view.findViewById(R.id.instabug_message_sender_avatar);
        timeText = view.findViewById(R.id.instabug_txt_message_time);
        unreadCount = view.findViewById(R.id.instabug_unread_messages_count);
        snippetText = view.findViewById(R.id.instabug_txt_message_snippet);
    }
}
