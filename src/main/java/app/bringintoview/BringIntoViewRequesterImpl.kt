package app.bringintoview

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize

/**
 * Implementation of the [BringIntoViewRequester] interface.
 *
 * We track a list of all composables that need to be resolved when we call for them to respond.
 */
internal class BringIntoViewRequesterImpl : BringIntoViewRequester {
  /**
   * Filled and emptied by BringIntoViewDisposeEffect and BringIntoViewDisposable as nodes enter
   * and leave composition.
   */
  val requests: MutableVector<BringIntoViewRequestNode> = mutableVectorOf()

  override suspend fun bringIntoView(rectangleOnScreen: Rect?) {
    // Each responder call is awaited before the next node is handled.
    requests.forEach { node ->
      val childCoordinates = node.coordinates?.takeIf { it.isAttached } ?: return@forEach
      // Without a rect, the whole node is brought into view
      val parentRect = rectangleOnScreen ?: Rect(Offset.Zero, childCoordinates.size.toSize())
      val parent = node.parentResponder ?: node.defaultResponder
      parent.bringChildIntoView(parentRect, childCoordinates)
    }
  }
}
