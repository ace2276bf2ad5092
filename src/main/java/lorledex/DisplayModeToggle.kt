package lorledex

import app.sharetarget.ShareTarget
import ui.button.ClickAction

class DisplayModeToggle(
    private val onDisplayModeChanged: (ShareTarget) -> Unit,
    private val displayMode: ShareTarget
): () -> ClickAction {
    /**
     * Flips between story and feed, reports the new mode, and dismisses.
     */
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
        return ClickAction.Result.DismissAction
    }
}
