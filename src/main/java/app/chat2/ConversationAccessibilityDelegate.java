package app.chat2;

import android.view.View;

import com.instabug.chat.R;

import anr.report.RtlUtils;
import app.ui.text.AppStateChecker;
import h3.a_2;
import i3.k_2;

/**
 * Gives each conversation row a spoken description, naming the sender when one is known.
 */
public final class ConversationAccessibilityDelegate extends a_2 {

    public final ChatsAdapter adapter;
    public final int position;
    public final View itemView;

    public ConversationAccessibilityDelegate(ChatsAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void d(View host, k_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        String contentDescription;
            // position must be a valid index into adapter.conversations, or the lookup throws.
            if (adapter.conversations.get(position).getSenderName() != null) {
                contentDescription = String.format(
                        RtlUtils.getLocalizedString(
                                R.string.ibg_chat_conversation_with_name_content_description,
                                itemView.getContext(), AppStateChecker.getLocale(itemView.getContext()), null),
                        adapter.conversations.get(position).getSenderName()
                );
            } else {
                // With no sender name, the generic description without a name is used instead.
                contentDescription = RtlUtils.getLocalizedString(
                        R.string.ibg_chat_conversation_content_description,
                        itemView.getContext(), AppStateChecker.getLocale(itemView.getContext()), null);
            }
            info.m(contentDescription);
    }
}
