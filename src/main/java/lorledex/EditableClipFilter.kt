/*
 * Allows editing only when a model with a view exists, the model is not read-only, and a non-null
 * player state reports playable.
 */
package lorledex

import app.norleria.VideoPlayer

internal object EditableClipFilter {

    operator fun invoke(
        state: LorleDexModel?,
        playerState: VideoPlayer.PlayerState?,
    ): Boolean {
        return when {
            state == null || state.lorleDexView == null -> false
            state.isReadOnly -> false
            playerState?.isPlayable() != true -> false
            else -> true
        }
    }
}
