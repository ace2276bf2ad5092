/*
 * Gives the conversation view a spoken content description when accessibility services build its
 * node info. The fragment's conversationName is read on every query, so the description follows
 * the current name, and a generic string resource is used when the name is null.
 */
package app.chat.ui;

import android.view.View;

import com.instabug.chat.R;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ConversationAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final ChatFragment chatFragment;

    public ConversationAccessibilityDelegate(final ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
        // Runs first so the default node data is filled in before the description is replaced.
        super.onInitializeAccessibilityNodeInfo(host, info);
        String contentDescription;
        if (chatFragment.conversationName != null) {
            contentDescription = chatFragment.getFormattedString(R.string.ibg_chat_conversation_with_name_content_description, chatFragment.conversationName);
        } else {
            contentDescription = chatFragment.getResourceString(R.string.ibg_chat_conversation_content_description);
        }
        info.setContentDescription(contentDescription);
    }
}
