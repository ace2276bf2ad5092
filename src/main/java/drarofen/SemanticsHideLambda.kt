/*
 * Marks the receiving semantics node disabled, so accessibility services treat the element as not
 * interactive.
 */
package drarofen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled

internal object SemanticsHideLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.disabled()
    }
}
