/*
 * Closed set of game-selection states; only Game carries a GameType.
 */
package app.clipping

sealed class GameState {
    object NoGame : GameState()

    object Loading : GameState()

    object Unselected : GameState()

    data class Game(val gameType: GameType) : GameState()

    object Error : GameState()
}
