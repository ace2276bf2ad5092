/*
 * Sets the disabled semantics property on its receiver, so accessibility services report the node
 * as not actionable.
 */
package drarofen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled

internal object SemanticsTestLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.disabled()
    }
}
