package app.bringintoview

import androidx.compose.ui.modifier.modifierLocalOf

/**
 * Modifier locals used by bring-into-view nodes.
 */
internal object BringIntoViewLocals {
  /**
   * The local instance of the [BringIntoViewResponder] associated with the current composable
   */
  val parentResponderLocal = modifierLocalOf(ParentResponderLocalDefault)
}
