/*
 * A semantics block that marks the node disabled, so accessibility services report it as not
 * interactive.
 */
package drarofen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled

internal object SemanticsClearLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.disabled()
    }
}
