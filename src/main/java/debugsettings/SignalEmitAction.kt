/*
 * Each invocation emits one Unit into the given ValueFlowHolder as a signal.
 */
package debugsettings

import app.sync.ValueFlowHolder

class SignalEmitAction(private val emitter: ValueFlowHolder<Unit>) : () -> Unit by { emitter.emit(Unit) }
