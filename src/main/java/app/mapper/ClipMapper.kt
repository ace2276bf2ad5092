package app.mapper

import app.clipping.GameType
import app.localization.LocalizedStrings2

/**
 * Names a clip's game in the user's locale, as the viewer shows and exports it.
 */
object ClipMapper {
    fun localizedName(gameType: GameType, strings: LocalizedStrings2): String = gameType.localizedName(strings)
}
