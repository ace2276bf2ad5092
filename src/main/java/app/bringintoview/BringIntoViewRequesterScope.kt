package app.bringintoview

import androidx.compose.ui.geometry.Rect

/**
 * Calculates the rect to be brought into view and brings it into view.
 */
internal interface BringIntoViewRequesterScope {
  /**
   * Calculates the rect to be brought into view from the provided [rect].
   */
  fun calculateRect(rect: Rect?): Rect?

  /**
   * Asynchronously trigger the request to bring the given [rect] into view.
   */
  suspend fun bringIntoView(rect: Rect)
}
