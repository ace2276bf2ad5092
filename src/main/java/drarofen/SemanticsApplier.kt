/*
 * Wraps a SemanticsKey as a semantics block, so the receiver gets that key attached through
 * setSemanticsKey whenever the block runs.
 */
package drarofen

import accessibility.SemanticsKey
import accessibility.setSemanticsKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class SemanticsApplier(private val key: SemanticsKey) : Lambda<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        setSemanticsKey(scope, key)
    }
}
