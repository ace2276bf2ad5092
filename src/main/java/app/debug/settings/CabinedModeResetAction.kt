/*
 * Flips forceEnableXbox in the shared state flow, then emits Unit through the ValueFlowHolder.
 */
package app.debug.settings

import account.service.ForceLinkedAccountsModel
import app.sync.ValueFlowHolder
import kotlinx.coroutines.flow.MutableStateFlow

class CabinedModeResetAction(private val state: MutableStateFlow<ForceLinkedAccountsModel>, private val settings: ForceLinkedAccountsModel, private val model: ValueFlowHolder<Unit>) : (() -> Unit) {
    override fun invoke() {
        // The new value negates the captured settings snapshot, not the current state value, so
        // repeated calls write the same result.
        state.value = state.value.copy(
            forceEnableXbox = !settings.forceEnableXbox
        )
        model.emit(Unit)
    }
}
