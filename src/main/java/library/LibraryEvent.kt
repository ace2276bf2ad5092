/*
 * Closed set of library events; only GameTypeToggled carries data, a nullable game type.
 */
package library

import app.clipping.GameType

sealed class LibraryEvent {
  object Empty : LibraryEvent()
  data class GameTypeToggled(val gameType: GameType?) : LibraryEvent()
  object Dismissed : LibraryEvent()
}
