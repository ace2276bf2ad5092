package app.bringintoview

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Creates a responder node for this composable and hands it the [scope] that is used to
 * bring its children into view.
 *
 * @param scope : A [BringIntoViewRequesterScope] that can be used to calculate the rect to be brought into view.
 */
internal fun Modifier.bringIntoViewResponderComposed(scope: BringIntoViewRequesterScope): Modifier = composed {
  val defaultResponder = rememberDefaultBringIntoViewResponder()
  // Keyed on the default responder so that the node is rebuilt if it changes.
  val responderNode = remember(defaultResponder) { BringIntoViewResponderNode(defaultResponder) }
  // Assigned on every recomposition so the remembered node uses the latest scope.
  responderNode.scope = scope
  responderNode
}
