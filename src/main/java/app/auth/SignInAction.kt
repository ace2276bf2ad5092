/*
 * Dialog button action that records the user as above 14, fires a signal and an AgeGatingSingleton
 * event, then dismisses the dialog.
 */
package app.auth

import app.buffer.FlowSink
import app.dialog.DialogButton
import app.installid.IsAbove14
import app.sync.ValueFlowHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import login2.AgeGatingSingleton

internal class SignInAction(
    private val stateSink: ValueFlowHolder<IsAbove14>,
    private val signal: MutableSharedFlow<Unit>,
    private val events: FlowSink<AgeGatingSingleton>,
) : () -> DialogButton.ButtonAction {
    override fun invoke(): DialogButton.ButtonAction {
        stateSink.emit(IsAbove14(true))
        // tryEmit never suspends; if the shared flow has no buffer room, it returns false and the
        // signal is lost.
        signal.tryEmit(Unit)
        events.emit(AgeGatingSingleton)
        return DialogButton.ButtonAction.DismissAction
    }
}
