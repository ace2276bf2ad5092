/*
 * Assembles the final ClipContent from several inputs: the optional edit controls, a button, the
 * promo element's clip data, the player content state and the pin entry element. The current clip,
 * its stable id and the clip list are all read from the promo element. Clip id changes are routed
 * back to that same element through a KeyedFunction.
 */
package lorledex

import app.sticker.KeyedFunction
import collections.toReadOnlyList
import app.clip.ClipContent
import app.clip.UnifiedPinEntryElement
import ui.button.Button2

class LorleDexContentFlow(
    private val contentState: LorleDexFeatureImpl.ContentState,
    private val arg3: Boolean
) : suspend (
    ClipContent.EditControlsElement?,
    Button2,
    QualityPromoElement,
    ClipContent.PlayerContentState,
    UnifiedPinEntryElement
) -> ClipContent {

    override suspend fun invoke(
        action: ClipContent.EditControlsElement?,
        button: Button2,
        promoElement: QualityPromoElement,
        playerContent: ClipContent.PlayerContentState,
        descriptorElement: UnifiedPinEntryElement
    ): ClipContent {
        val currentClipStableId = promoElement.currentClipStableId
        val clips = promoElement.clips.toReadOnlyList()
        val currentClip = promoElement.currentClip
        // Controls are shown only in the Preview state and only when that state's showControls is
        // true. Every other state yields false.
        val showControls = (contentState as? LorleDexFeatureImpl.ContentState.Preview)?.showControls ?: false
        // Sharing is enabled only in the Share state, and then only when arg3 is true. Dismiss and
        // Preview always give false.
        val shareEnabled = when (contentState) {
            is LorleDexFeatureImpl.ContentState.Dismiss -> false
            is LorleDexFeatureImpl.ContentState.Preview -> false
            is LorleDexFeatureImpl.ContentState.Share -> arg3
        }
        return ClipContent(
            action, button, currentClipStableId, currentClip,
            clips, playerContent, descriptorElement,
            showControls,
            shareEnabled,
            KeyedFunction(null) { newClipId: String -> promoElement.onClipIdChange(newClipId) }
        )
    }
}
