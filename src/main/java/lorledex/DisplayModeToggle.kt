/*
 * Click handler that sends the opposite display mode to the callback, StoryTarget for FeedTarget
 * and FeedTarget for StoryTarget, and then returns a dismiss action. The mode is fixed at
 * construction, so every click on one instance reports the same toggled value.
 */
package lorledex

import app.sharetarget.ShareTarget
import ui.button.Button2.ClickAction

class DisplayModeToggle(
    private val onDisplayModeChanged: (ShareTarget) -> Unit,
    private val displayMode: ShareTarget
): () -> ClickAction {
    override fun invoke(): ClickAction {
        val toggledDisplayMode = when (displayMode) {
            is ShareTarget.StoryTarget -> {
                ShareTarget.FeedTarget
            }

            is ShareTarget.FeedTarget -> {
                ShareTarget.StoryTarget
            }
        }
        onDisplayModeChanged(toggledDisplayMode)
        return ClickAction.DismissAction
    }
}
