/*
 * Handles close and cancel requests from the sticker editor. Close calls the current model's close
 * callback. CancelEdits compares the pending clip edit with its original, then either sends a
 * discard dialog through the view model's alert channel or switches the view effect straight back
 * to preview. Discarding from the dialog is left to DiscardStickerEditsAction, which is given the
 * view-effect flow.
 */
package lorledex

import app.dialog.AlertDialogModel as AlertDialog
import app.dialog.DialogButton
import app.dialog.action.CallbackAction
import app.sticker.EmptyAction
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Handles closing the clip popup or the sticker editor, asking for confirmation before unsaved edits are dropped.
 */
class LorleDexCloseHandler(
    private val viewModel: LorleDexViewModel,
    private val contentStateFlow: MutableStateFlow<ClipEditInfo?>,
    private val stateOfContentStateFlow: MutableStateFlow<LorleDexViewModel.ViewEffect>
) : (StickerEditAction) -> Unit {
    override fun invoke(closeElementAction: StickerEditAction) {
        // Each flow value is read once per call, so later updates do not affect this invocation.
        val userLorleDexModel = viewModel.lorleDexModelFlow.value
        val stickerState = contentStateFlow.value
        val contentState = stateOfContentStateFlow
        val channel = viewModel.alertDialogSender
        when (closeElementAction) {
            // With no model loaded, or no close callback on it, Close does nothing.
            StickerEditAction.Close -> userLorleDexModel?.closeLorleDex?.invoke()
            StickerEditAction.CancelEdits -> {
                // Edits exist when the trim range or the stickers differ from the original clip.
                val hasChanges = stickerState != null && !(
                    (stickerState.originalLorleDexView.editStartTimeMilliseconds ?: 0L) ==
                        stickerState.startTimeMilliseconds &&
                        (stickerState.originalLorleDexView.editEndTimeMilliseconds
                            ?: stickerState.originalLorleDexView.durationMilliseconds) ==
                        stickerState.endTimeMilliseconds &&
                        stickerState.originalClipStickers == stickerState.stickers
                    )
                // Example: the original has no edit start (taken as 0) and no edit end (taken as
                // its duration, say 5000). A state of 0 to 5000 with equal stickers counts as no
                // change, but an end of 4000 counts as a change. A null state never counts as
                // changed.
                if (hasChanges) {
                    val localization = viewModel.currentLocale()
                    // The Discard button runs DiscardStickerEditsAction on the view-effect flow,
                    // and the Cancel button uses EmptyAction.
                    channel.send(
                        AlertDialog.Alert(
                            localization.strings.discardChangesTitle(),
                            localization.strings.discardChangesMessage(),
                            true,
                            null,
                            DialogButton(
                                localization.strings.discardLabel(),
                                DialogButton.ButtonStyle.PrimaryStyle,
                                CallbackAction(DiscardStickerEditsAction(contentState))
                            ),
                            null,
                            DialogButton(
                                localization.strings.cancelLabel(),
                                DialogButton.ButtonStyle.TextStyle,
                                EmptyAction
                            )
                        )
                    )
                } else {
                    contentState.value = LorleDexViewModel.ViewEffect.Preview(pendingEdits = null)
                }
            }
        }
    }
}
