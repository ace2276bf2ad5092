/*
 * Holds the game icon URL and game name as plain strings.
 */
package app.clip

data class GameInfo(
    val gameIconUrl: String,
    val gameName: String
)
