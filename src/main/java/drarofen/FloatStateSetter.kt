/*
 * Writes each received float into progressState, so anything reading it recomposes.
 * AnimatedVisibilityContent gives it to TrimPlayer as the progress update.
 */
package drarofen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class FloatStateSetter(private val progressState: MutableState<Float>) : Lambda<Unit>(1),
    Function1<Float, Unit> {
    override fun invoke(it: Float) {
        progressState.value = it
    }
}
