package library

import app.clipping.GameType

/**
 * A change the user makes in the filter panel.
 */
sealed class ClipsFilterAction {
    data class GameTypeToggled(val gameType: GameType?) : ClipsFilterAction()
    object FavoritesToggled : ClipsFilterAction()
    object UnseenToggled : ClipsFilterAction()
}
