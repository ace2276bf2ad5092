/*
 * Handles a swipe in the LorleDex pager and acts only when a new clip is selected. It closes the
 * LorleDex when there is no account or the clip can't be found, ignores a swipe that ends on the
 * same clip, and otherwise sends a popup item for the clip found in the event's list. The account
 * is read once from the owner's flow and compared with each clip's account to set the popup flags.
 */
package lorledex

import app.clip.sync.ClipType
import kotlinx.coroutines.flow.first
import app.common.debug
import app.common.debugDefault
import app.common.ensureDefault
import app.norleria.TagResolver

internal class LorleDexScrollHandler(
    private val action: SwipeableClipsEvent,
    private val owner: LorleDexViewModel,
) {
    suspend operator fun invoke() {
        // first() suspends until the account flow emits, so a null here is an emitted null rather
        // than a missing value.
        val accountId = owner.accountIdFlow.first()
        val name = TagResolver.resolve(owner, "property", LorleDexViewModel::class.java)
        // Tag is "Feature_" plus at most 10 chars of the name, e.g. "LorleDexFeature" gives
        // "Feature_LorleDexF".
        val log = "Feature" + '_' + (name?.take(10) ?: "QuateNor")
        val h = owner.lorleDexEventBusSender

        if (action is SwipeableClipsEvent.NewClipSelected) {
            val currentClipId = action.clipId
            val targetClipId = action.previousClipId
            val clips = action.clips

            // The popup flags below need an account, so without one the LorleDex is closed
            // instead.
            if (accountId == null) {
                ensureDefault("AccountId here should never be zero at this point")
                val value = owner.lorleDexModelFlow.value
                value?.closeLorleDex?.invoke()
            } else if (currentClipId == targetClipId) {
                debugDefault("LorleDex scroll ended at same clip", Pair("clipId", currentClipId))
            } else {
                // Matches on originClipId. A null clip list also yields null here, so the LorleDex
                // closes just as it does for an unknown id.
                val clip = clips?.find { it.originClipId == currentClipId }
                if (clip != null) {
                    debug(log, "LorleDex scrolled to new clipId", Pair("clipId", currentClipId))

                    // The fourth argument is true when the clip belongs to another account. The
                    // fifth is true only for the user's own clips that are not Composite.
                    h.send(
                        PopupItem.Clip(
                            clip.originClipId,
                            PopupItem.Route.Standard,
                            Referer.Controller,
                            clip.accountId != accountId,
                            clip.clipType != ClipType.Composite && clip.accountId == accountId
                        )
                    )
                } else {
                    debug(log, "LorleDex scrolled to invalid clipId", Pair("clipId", currentClipId))
                    val value = owner.lorleDexModelFlow.value
                    value?.closeLorleDex?.invoke()
                }
            }
        }
    }
}
