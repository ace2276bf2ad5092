/*
 * Resets the view effect to a preview with a null argument by setting the state flow directly.
 */
package lorledex

import lorledex.LorleDexViewModel as LorleDex
import kotlinx.coroutines.flow.MutableStateFlow

class ResetEditStateAction(
    private val state: MutableStateFlow<LorleDex.ViewEffect>
) : () -> Unit {
    override fun invoke() {
        state.value = LorleDex.ViewEffect.Preview(null)
    }
}
