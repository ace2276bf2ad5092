package app.debug.settings

import app.sync.ValueFlowHolder

/**
 * A simple button action that emits Unit to the signal holder.
 */
class SignalFlowAction(
    private val signal: ValueFlowHolder<Unit>
) : () -> Unit {

    override fun invoke() {
        // Unit carries no data; the emission itself is the signal.
        signal.emit(Unit)
    }
}
