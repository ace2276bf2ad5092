package app.mapper

import app.clipping.GameType

/**
 * The product id under which the backend files clips of this game.
 */
fun GameType.backendKey(): String = when (this) {
    GameType.Standard -> "fortnite"
    GameType.Special -> "rocketleague"
    is GameType.Other -> productId
}

val GameType.backendKey: String
    get() = backendKey()
