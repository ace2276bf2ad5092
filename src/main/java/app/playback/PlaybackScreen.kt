/*
 * Renders the playback layer: an alert dialog when the dialog model is an Alert, the overlay
 * chosen by the current OverlayState, and a swipeable notification list when a notification state
 * exists. PlaybackOverlays reads each provider once per composition and passes the overlay
 * provider on to PlaybackContent. PlaybackContent returns early for Hidden, fades the overlay in,
 * and installs a back handler. That handler resolves the preparing overlay's bottom action first,
 * and only then an enabled close element.
 */
package app.playback

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.alert.AlertDialog
import swipedismiss.SwipeList
import app.clip.ClipContent
import app.clip.OverlayState
import app.dialog.AlertDialogModel
import app.notification.InAppNotificationViewState
import drarofen.ClipActionOverlay
import drarofen.LorleDexScreen
import commands.StateRegistry
import player.audio.ElectraPlayerManager
import tasks.InstabugShowTask

@Composable
fun PlaybackContent(
    electraPlayerManager: ElectraPlayerManager,
    overlayStateProvider: () -> OverlayState,
    @Suppress("UNUSED_PARAMETER") onHeadphonesDisconnected: () -> Unit,
) {
    val state = overlayStateProvider()
    // Returning before rememberSaveable drops the transition state while Hidden, so the fade plays
    // again the next time an overlay appears; no back handler is installed while Hidden either.
    if (state is OverlayState.Hidden) return
    // Only currentState is saved, and MutableTransitionState(it) restores with target equal to
    // current, so after a configuration change a shown overlay reappears without fading again.
    val visibleState = rememberSaveable(
        saver = Saver<MutableTransitionState<Boolean>, Boolean>(
            save = { it.currentState },
            restore = { MutableTransitionState(it) },
        ),
    ) {
        // Starting at false with target true makes AnimatedVisibility play fadeIn on first
        // appearance.
        MutableTransitionState(false).apply { targetState = true }
    }
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(),
    ) {
        Box {
            when (state) {
                is OverlayState.Shown -> {
                    // The third argument tells LorleDexScreen whether a preparing overlay is
                    // stacked over it.
                    LorleDexScreen(state.content, Modifier, state.preparingOverlay != null, electraPlayerManager)
                    val action = state.preparingOverlay
                    if (action != null) {
                        // Emitted after LorleDexScreen inside the same Box, so it is drawn on top
                        // of it.
                        ClipActionOverlay(action)
                    }
                }
                is OverlayState.PreparingOnly -> ClipActionOverlay(state.preparingOverlay)
                OverlayState.Hidden -> Unit
            }
        }
    }
    // Enabled whenever composed, so this handler takes the back press even when neither branch
    // below finds anything to resolve.
    BackHandler(enabled = true) {
        if (state != OverlayState.Hidden) {
            if (state is OverlayState.PreparingOnly) {
                // PreparingOnly always carries an overlay, so back always resolves its bottom
                // action.
                state.preparingOverlay.bottomAction.resolveClickAction()
            } else if (state is OverlayState.Shown) {
                // Each step runs only if the one before it had nothing to handle.
                state.preparingOverlay?.bottomAction?.resolveClickAction()
                    ?: run {
                        val current: OverlayState = state
                        // For a Shown state this is always state.content; the null branch covers
                        // the other states.
                        val visibleClip = if (current == OverlayState.Hidden || current is OverlayState.PreparingOnly) null else state.content
                        // Yields null when the close button is absent or disabled.
                        if (visibleClip?.closeElement?.isEnabled == true) state.content.closeElement!!.resolveClickAction() else null
                    }
            }
        }
    }
}

@Composable
fun PlaybackOverlays(
    dialogViewStateProvider: () -> AlertDialogModel,
    lorleDexViewStateProvider: () -> OverlayState,
    inAppNotificationViewProvider: () -> InAppNotificationViewState?,
    electraPlayerManager: ElectraPlayerManager,
    onHeadphonesDisconnected: () -> Unit,
) {
    val dialogState = dialogViewStateProvider()
    if (dialogState is AlertDialogModel.Alert) {
        AlertDialog(dialogState)
    }
    PlaybackContent(
        electraPlayerManager = electraPlayerManager,
        overlayStateProvider = lorleDexViewStateProvider,
        onHeadphonesDisconnected = onHeadphonesDisconnected,
    )
    val inAppNotificationState = inAppNotificationViewProvider()
    if (inAppNotificationState != null) {
        // A failure click runs InstabugShowTask through StateRegistry, with the string passed as
        // the second argument.
        SwipeList(
            entries = inAppNotificationState.notifications,
            onFailureClick = { StateRegistry.execute(InstabugShowTask(), "Instabug.show") },
        )
    }
}
