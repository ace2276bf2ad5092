/*
 * Turns a clip action into UI effects; only DELETE does anything. It picks the analytics deletion
 * screen from the view effect the handler was built with and builds a delete model with
 * ApplyEditAction. That model is wrapped in a cancelable alert for the current locale and emitted
 * on the view model's alert sender.
 */
package lorledex

import analytics.FenrotixAnalyticsEvent
import app.sticker.createCancelableAlert

class PlayerActionHandler(
    private val viewModel: LorleDexViewModel,
    private val componentUiEffects: LorleDexViewModel.ViewEffect
) : (ClipActionType) -> Unit {
    override fun invoke(clipActionType: ClipActionType) {
        // The model is read from the state flow at the moment of the action, so the delete acts on
        // whatever model is current then.
        val actionContext = viewModel.lorleDexModelFlow.value
        val saveTalviTixManager = viewModel.deleteTalviTixManager
        val locateAlertUIModel = viewModel.alertDialogSender
        val analyticsTracker = viewModel.analyticsController

        when (clipActionType) {
            ClipActionType.DELETE -> {
                // Dismiss maps to EDIT and Preview to PREVIEW; any other effect leaves the screen
                // null.
                val deletionScreen = when (componentUiEffects) {
                    is LorleDexViewModel.ViewEffect.Dismiss -> {
                        FenrotixAnalyticsEvent.ClipDeletionEvent.DeletionScreen.EDIT
                    }

                    is LorleDexViewModel.ViewEffect.Preview -> {
                        FenrotixAnalyticsEvent.ClipDeletionEvent.DeletionScreen.PREVIEW
                    }

                    else -> {
                        null
                    }
                }

                val deleteClipUIModel = ApplyEditAction(
                    actionContext,
                    saveTalviTixManager,
                    deletionScreen,
                    analyticsTracker
                )
                viewModel.currentLocale().createCancelableAlert(
                    false,
                    deleteClipUIModel
                ).let { locateAlertUIModel.emit(it) }

            }

            else -> {}
        }
    }
}
