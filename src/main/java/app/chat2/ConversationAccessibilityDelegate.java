/*
 * Supplies the accessibility description for one row of the conversation list. The conversation is
 * looked up by position in the adapter's conversations list each time node info is built. When the
 * conversation has a sender name, that name is formatted into a localized "conversation with name"
 * string. Otherwise a generic localized conversation string is used. Both strings are resolved
 * with the item view's context and the app locale.
 */
package app.chat2;

import android.view.View;

import com.instabug.chat.R;

import anr.report.RtlUtils;
import app.ui.text.AppStateChecker;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ConversationAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final ChatsAdapter adapter;
    public final int position;
    public final View itemView;

    public ConversationAccessibilityDelegate(ChatsAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The default node info is filled in first, so only the content description is replaced
        // afterwards.
        super.onInitializeAccessibilityNodeInfo(host, info);
        String contentDescription;
            if (adapter.conversations.get(position).getSenderName() != null) {
                contentDescription = String.format(
                        RtlUtils.getLocalizedString(
                                R.string.ibg_chat_conversation_with_name_content_description,
                                itemView.getContext(), AppStateChecker.getLocale(itemView.getContext()), null),
                        adapter.conversations.get(position).getSenderName()
                );
            } else {
                contentDescription = RtlUtils.getLocalizedString(
                        R.string.ibg_chat_conversation_content_description,
                        itemView.getContext(), AppStateChecker.getLocale(itemView.getContext()), null);
            }
            info.setContentDescription(contentDescription);
    }
}
