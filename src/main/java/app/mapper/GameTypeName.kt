package app.mapper

import app.clipping.GameType
import app.localization.LocalizedStrings2

/**
 * The game's name in the locale's strings; a game the app does not know by type keeps its own
 * name.
 */
fun GameType.localizedName(strings: LocalizedStrings2): String = when (this) {
    GameType.Standard -> strings.resources.fortnite()
    GameType.Special -> strings.resources.rocketLeague()
    is GameType.Other -> gameName
}
