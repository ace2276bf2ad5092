/*
 * Host callback that is told when the prompt is shown and when it is dismissed.
 */
package ui.prompt;

import ui2.ActivityHost;

public interface PromptCallback extends ActivityHost {
    void onPromptDismissed();

    void onPromptShown();
}
