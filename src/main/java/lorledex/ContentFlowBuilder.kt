/*
 * Builds a SwipeableClipsFlow from a player element and a strings scope, with the display mode and
 * the clips flow fixed at construction.
 */
package lorledex

import app.clip.ClipContent
import app.localization.LocalizedStrings2
import app.sharetarget.ShareTarget
import kotlinx.coroutines.flow.Flow

class ContentFlowBuilder(
    private val defaultDisplayMode: ShareTarget,
    private val swipeableClipsFlow: Flow<List<SwipeableClip>>,
    private val controller: LorleDexViewModel
) {
    /**
     * Each call makes a new flow, and its actions run handleSwipeableClipsAction through
     * controller.runBlock.
     */
    suspend operator fun invoke(
        scope: LocalizedStrings2,
        playerElement: ClipContent.ClipElement,
    ) = SwipeableClipsFlow(
        onAction = { swipeableClipsAction ->
            controller.runBlock { controller.handleSwipeableClipsAction(swipeableClipsAction) }
        },
        swipeableClipsFlow = swipeableClipsFlow,
        playerElement = playerElement,
        displayMode = defaultDisplayMode,
        scope = scope
    )
}
