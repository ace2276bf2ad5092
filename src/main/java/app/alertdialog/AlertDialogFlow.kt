/*
 * Rebuilds each upstream Alert before passing it on. The new Alert keeps the same title, body and
 * cancel flag. Its cancel and button actions first push Hidden into the feature's channel, so
 * acting on the dialog dismisses it. Hidden models pass through unchanged.
 */
package app.alertdialog

import app.dialog.AlertDialogModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AlertDialogFlow(
    private val upstream: Flow<AlertDialogModel>,
    private val receiver: AlertDialogFeature
) : Flow<AlertDialogModel> {

    override suspend fun collect(collector: FlowCollector<AlertDialogModel>) {
        // Cancelling hides the dialog only when it is cancelable. The model's own onCancel runs
        // either way, after the Hidden emit.
        upstream.collect { model ->
            collector.emit(
                when (model) {
                    is AlertDialogModel.Hidden -> model
                    is AlertDialogModel.Alert -> AlertDialogModel.Alert(
                        title = model.title,
                        body = model.body,
                        isCancelable = model.isCancelable,
                        onCancel = {
                            if (model.isCancelable) receiver.channel.tryEmit(AlertDialogModel.Hidden)
                            model.onCancel?.invoke()
                        },
                        button1 = AlertDialogFeature.wrapResult(receiver, model.button1),
                        button2 = AlertDialogFeature.wrapResult(receiver, model.button2),
                        button3 = AlertDialogFeature.wrapResult(receiver, model.button3)
                    )
                }
            )
        }
    }
}
