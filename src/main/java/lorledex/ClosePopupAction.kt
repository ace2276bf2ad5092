/*
 * Emits a save cancel without suspending; tryEmit drops it if the flow would have to suspend.
 */
package lorledex

import lorledex.LorleDexViewModel as LorleDex
import kotlinx.coroutines.flow.MutableSharedFlow

class ClosePopupAction(
    private val events: MutableSharedFlow<LorleDex.SaveAction>
) : () -> Unit {
    override fun invoke() {
        events.tryEmit(LorleDex.SaveAction.SaveCancel)
    }
}
