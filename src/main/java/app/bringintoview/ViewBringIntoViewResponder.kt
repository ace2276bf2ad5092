package app.bringintoview

import android.view.View
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

/**
 * A [BringIntoViewResponder] that asks a [View] to show the requested rectangle on screen.
 */
internal class ViewBringIntoViewResponder(private val view: View) : BringIntoViewResponder {
  /**
   * Returns once the request is handed to the view, so callers do not wait for any scroll to
   * finish.
   */
  override suspend fun bringChildIntoView(
    parentRect: Rect,
    childCoordinates: LayoutCoordinates
  ) {
    // Move the rect into root coordinates before handing it to the view
    val bounds = parentRect.translate(childCoordinates.positionInRoot())
    // toInt truncates each float edge toward zero. Passing false allows a non-immediate scroll.
    view.requestRectangleOnScreen(
      android.graphics.Rect(
        bounds.left.toInt(),
        bounds.top.toInt(),
        bounds.right.toInt(),
        bounds.bottom.toInt()
      ), false
    )
  }
}

/**
 * Creates a [BringIntoViewRequestNode] and, for a [BringIntoViewRequesterImpl], registers it with
 * [requester] while it is in the composition.
 */
internal fun Modifier.bringIntoViewRequesterComposed(requester: BringIntoViewRequester): Modifier = composed {
  val defaultResponder = rememberDefaultBringIntoViewResponder()
  // Keyed on the responder so that a new default responder yields a new node.
  val bringIntoViewNode = remember(defaultResponder) { BringIntoViewRequestNode(defaultResponder) }
  // Only BringIntoViewRequesterImpl tracks nodes. Other requesters get a node that is never
  // registered.
  if (requester is BringIntoViewRequesterImpl) {
    DisposableEffect(requester, effect = BringIntoViewDisposeEffect(requester, bringIntoViewNode))
  }
  bringIntoViewNode
}
