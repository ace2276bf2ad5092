/*
 * Semantics block that sets a node's content description from a nullable string.
 */
package ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SetContentDescription(private val contentDescription: String?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Null becomes an empty string, so the property is always set.
        p1.contentDescription = contentDescription.orEmpty()
    }
}
