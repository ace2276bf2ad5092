package app.bringintoview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.platform.LocalView

/**
 * The node of a composable that responds to its children's requests: [scope] works out the rect
 * to show and brings it into view, then the node's own parent responder (or the view, at the
 * root) is asked to show that rect of this node.
 */
internal class BringIntoViewResponderNode(defaultParent: ViewBringIntoViewResponder) :
  BringIntoViewNode(defaultParent), ModifierLocalProvider<BringIntoViewResponder?>, BringIntoViewResponder {
  lateinit var scope: BringIntoViewRequesterScope

  override val key get() = BringIntoViewLocals.parentResponderLocal

  override val value: BringIntoViewResponder get() = this

  override suspend fun bringChildIntoView(parentRect: Rect, childCoordinates: LayoutCoordinates) {
    val own = coordinates?.takeIf { it.isAttached } ?: return
    // The child's rect in this node's coordinates.
    val local = parentRect.translate(own.localPositionOf(childCoordinates, Offset.Zero))
    val rect = scope.calculateRect(local) ?: return
    scope.bringIntoView(rect)
    (parentResponder ?: defaultResponder).bringChildIntoView(rect, own)
  }
}

/**
 * The responder at the root of the composition: the view that hosts it.
 */
@Composable
internal fun rememberDefaultBringIntoViewResponder(): ViewBringIntoViewResponder {
  val view = LocalView.current
  return remember(view) { ViewBringIntoViewResponder(view) }
}
