/*
 * Gives a prompt option's description view a spoken content description chosen by the option's
 * type. Most texts include the app name from PromptOptionsAdapter.getAppName. PromptOptionsAdapter
 * attaches this delegate only to non-empty descriptions.
 */
package ui.prompt;

import android.view.View;

public final class OptionAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final PromptOptionsAdapter adapter;
    public final PromptOption option;

    public OptionAccessibilityDelegate(PromptOptionsAdapter adapter, PromptOption option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat accessibilityNode) {
        // The base setup runs first so the node keeps its default info before the content
        // description replaces any spoken text.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNode);
        PromptOption promptOption = this.option;
        String str = "";
        int i = promptOption.type;
        // Type 0 gives the broken-behaviour text, 1 new ideas, 3 help and inquiries, and 5 a
        // feature request. Any other type keeps the empty string. For example, type 1 with the app
        // name App yields "New ideas or enhancements for App".
        if (i != 0) {
            if (i != 1) {
                if (i != 3) {
                    if (i == 5) {
                        str = String.format("Request a new feature for %s", PromptOptionsAdapter.getAppName());
                    }
                } else {
                    str = "Help, support and other inquiries";
                }
            } else {
                str = String.format("New ideas or enhancements for %s", PromptOptionsAdapter.getAppName());
            }
        } else {
            str = String.format("Something in %s is broken or doesn't work as expected", PromptOptionsAdapter.getAppName());
        }
        accessibilityNode.setContentDescription(str);
    }
}
