/*
 * Game category: either one of two fixed singletons, or Other carrying a product id and a game
 * name.
 */
package app.clipping

sealed class GameType {
    object Standard : GameType()
    object Special : GameType()
    data class Other(
        val productId: String,
        val gameName: String
    ) : GameType()
}
