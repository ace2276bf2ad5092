/*
 * Callback that replaces the current view effect in the state flow with the value it is given.
 */
package lorledex

import lorledex.LorleDexViewModel as LorleDex
import kotlinx.coroutines.flow.MutableStateFlow

class EditStateSetter(
    private val state: MutableStateFlow<LorleDex.ViewEffect>
) : (LorleDex.ViewEffect) -> Unit {
    override fun invoke(it: LorleDex.ViewEffect) {
        state.value = it
    }
}
