package app.bringintoview

import androidx.compose.ui.geometry.Rect

/**
 * Bring-into-view support allows composables to request that they be brought into view.
 */
interface BringIntoViewRequester {
  /**
   * Bring the composable associated with this [BringIntoViewRequester] into view.
   *
   * @param rectangleOnScreen Optional rect that describes which part of the current composable which
   * should be brought into view. Pass null to bring the whole composable into view.
   */
  suspend fun bringIntoView(rectangleOnScreen: Rect? = null)
}
