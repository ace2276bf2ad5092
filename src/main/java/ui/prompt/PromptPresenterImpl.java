/*
 * Presenter for a PromptCallback, with all behaviour inherited from WeakPresenter.
 */
package ui.prompt;

import ui2.WeakPresenter;

public final class PromptPresenterImpl extends WeakPresenter {
    public PromptPresenterImpl(PromptCallback promptCallback) {
        super(promptCallback);
    }
}
