/*
 * Exposes the alert-dialog state as a value that starts Hidden. It merges models from the receiver
 * with Hidden models that the feature emits itself. Each read of state builds a new
 * AlertDialogFlow over that merged stream, which rewires alerts so that they close themselves.
 */
package app.alertdialog

import app.buffer.DropLatestFlow
import app.common.ValueSource
import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.dialog.StateHolder
import app.state.createCollectableFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge

class AlertDialogFeature(alertDialogReceiver: DropLatestFlow<out AlertDialogModel>) :
    StateHolder<AlertDialogModel> {

    private val flow = alertDialogReceiver.asFlow()

    /**
     * There is no replay, so a Hidden model only has an effect while state is being collected. The
     * single slot with DROP_OLDEST means tryEmit never suspends and keeps only the newest model.
     */
    internal val channel = MutableSharedFlow<AlertDialogModel>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val state: ValueSource<AlertDialogModel>
        get() = AlertDialogFlow(
            upstream = merge(flow, channel),
            receiver = this
        ).createCollectableFlow(initialValue = AlertDialogModel.Hidden)

    companion object {

        // Hides the dialog before running the button's own action.
        fun wrapResult(receiver: AlertDialogFeature, button: DialogButton?): DialogButton? =
            button?.copy(
                action = {
                    receiver.channel.tryEmit(AlertDialogModel.Hidden)
                    button.action?.invoke() ?: DialogButton.ButtonAction.NoAction
                }
            )
    }
}
