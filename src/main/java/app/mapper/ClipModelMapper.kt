package app.mapper

import app.clip2.LorleDexView
import app.clipping.GameType

/**
 * Maps the viewer's clip to the game it was recorded in.
 */
object ClipModelMapper {
    /**
     * The game is known by the clip's product id, as the backend keeps it; other games keep
     * their product id and name.
     */
    fun toGameType(clip: LorleDexView): GameType = when (clip.productId) {
        GameType.Standard.backendKey -> GameType.Standard
        GameType.Special.backendKey -> GameType.Special
        else -> GameType.Other(clip.productId, clip.gameName)
    }
}
