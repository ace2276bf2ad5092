package app.bringintoview

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnPlacedModifier
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope

/**
 * Base for nodes that need the nearest parent responder and their own placed coordinates when a
 * request runs.
 */
internal abstract class BringIntoViewNode(defaultParent: ViewBringIntoViewResponder) :
  ModifierLocalConsumer, OnPlacedModifier {
  /**
   * The parent [BringIntoViewResponder] in the hierarchy.
   */
  var parentResponder: BringIntoViewResponder? = null

  /**
   * The coordinates of the layout node.
   */
  var coordinates: LayoutCoordinates? = null

  /**
   * The default in hierarchy responder to use if no parent responder is found
   */
  val defaultResponder: BringIntoViewResponder = defaultParent

  override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
    with(scope) {
      // Null when no enclosing node provides a responder. Callers then fall back to
      // defaultResponder.
      parentResponder = BringIntoViewLocals.parentResponderLocal.current
    }
  }

  override fun onPlaced(coordinates: LayoutCoordinates) {
    // Null until the first placement.
    this.coordinates = coordinates
  }
}
