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
import swipedismiss.SwipeDismissList
import app.clip.ClipContent
import app.clip.OverlayState
import app.clip.isDismissible
import app.dialog.AlertDialogModel
import app.notification.InAppNotificationViewState
import app.report.ClipActionContent
import drarofen.LorleDexScreen
import d5.m_2
import player.audio.ElectraPlayerManager
import ye.c_2

@Composable
fun PlaybackContent(
    electraPlayerManager: ElectraPlayerManager,
    overlayStateProvider: () -> OverlayState,
    @Suppress("UNUSED_PARAMETER") onHeadphonesDisconnected: () -> Unit,
) {
    val state = overlayStateProvider()
    // A hidden overlay composes nothing and registers no back handler, so back presses pass to
    // whatever handles them next.
    if (state is OverlayState.Hidden) return
    // Only currentState is saved, so after a restore the fade does not replay once it has
    // finished.
    val visibleState = rememberSaveable(
        saver = Saver<MutableTransitionState<Boolean>, Boolean>(
            save = { it.currentState },
            restore = { MutableTransitionState(it) },
        ),
    ) {
        // Starting at false with target true makes fadeIn run the first time the overlay appears.
        MutableTransitionState(false).apply { targetState = true }
    }
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(),
    ) {
        Box {
            when (state) {
                is OverlayState.Visible -> {
                    // The third argument is true only when an action is shown above the clip.
                    LorleDexScreen(state.clip, Modifier, state.action != null, electraPlayerManager)
                    val action = state.action
                    if (action != null) {
                        ClipActionContent(action)
                    }
                }
                is OverlayState.ActionOnly -> ClipActionContent(state.action)
                // Unreachable after the early return; kept so the when covers every case.
                OverlayState.Hidden -> Unit
            }
        }
    }
    // Always enabled while the overlay is shown, so back is consumed even when no step below acts.
    BackHandler(enabled = true) {
        if (state != OverlayState.Hidden) {
            if (state is OverlayState.ActionOnly) {
                state.action.onDismiss.invoke()
            } else if (state is OverlayState.Visible) {
                // Each step runs only if the one before it had nothing to handle.
                state.action?.onDismiss?.invoke()
                    ?: run {
                        val current: OverlayState = state
                        val visibleClip = if (current == OverlayState.Hidden || current is OverlayState.ActionOnly) null else state.clip
                        // Yields null when the button is absent or hidden, so the chain moves on
                        // to onClose.
                        if (visibleClip?.button?.isVisible == true) state.clip.button!!.onClick.invoke() else null
                    }
                    ?: state.clip.onClose?.invoke()
                    ?: (state.clip.footer?.content as? ClipContent.Footer.Content.Interactive)?.let {
                        // The footer click only stands in for back when the clip is dismissible.
                        if (isDismissible(state.clip)) {
                            it.onClick.invoke()
                        }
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
        SwipeDismissList(
            notifications = inAppNotificationState.notifications,
            onNotificationShown = { c_2.b(m_2(), "Instabug.show") },
        )
    }
}
