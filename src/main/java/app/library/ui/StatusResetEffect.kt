/*
 * Disposal callback for a Compose DisposableEffect. When the effect leaves composition, the shared
 * status goes back to NOT_STARTED, and the shared value is cleared only if it still equals this
 * item's label.
 */
package app.library.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.clipping.ClipsItem

internal class StatusResetEffect(
    private val source: ClipsItem, private val valueState: MutableState<String?>,
    private val statusState: MutableState<AnimationState>
): DisposableEffectResult {
    override fun dispose() {
        val value = this@StatusResetEffect.valueState.value
        val label = this@StatusResetEffect.source.label()
        this@StatusResetEffect.statusState.value = AnimationState.NOT_STARTED
        if (value == label) this@StatusResetEffect.valueState.value = null
    }
}
