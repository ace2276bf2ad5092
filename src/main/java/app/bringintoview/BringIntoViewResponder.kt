package app.bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * A BringIntoViewResponder can respond to a request to bring a rectangle into bounds.
 */
interface BringIntoViewResponder {
  /**
   * Brings, if possible, the rectangle described by [parentRect] of the node at [childCoordinates]
   * into the visible bounds.
   * The caller can suspend on the return of this method to wait for an animation to complete.
   */
  suspend fun bringChildIntoView(parentRect: Rect, childCoordinates: LayoutCoordinates)
}
