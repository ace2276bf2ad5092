/*
 * View contract for the prompt screen: option count, position, selection, layout and title
 * resources, refresh, and showPrompt.
 */
package ui.prompt;

import java.util.ArrayList;

import ui2.ActivityHost;

public interface PromptView extends ActivityHost {

    int getOptionCount();

    void refresh();

    int getPosition();

    int getSelectedIndex();

    int getTitleRes();

    void showPrompt(String str, boolean z, ArrayList arrayList);

    int getLayoutRes();
}
