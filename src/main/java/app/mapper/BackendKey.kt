package app.mapper

import app.clipping.GameType

/**
 * The product id under which the backend and the clip database keep a game's clips.
 */
val GameType.backendKey: String
    get() = when (this) {
        GameType.Standard -> "fortnite"
        GameType.Special -> "rocketleague"
        is GameType.Other -> productId
    }

fun GameType.backendKey(): String = backendKey
