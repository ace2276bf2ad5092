/*
 * Hosts a clip screen whose edit controls live in a hidden bottom sheet, with the main clip
 * content behind it. Two LaunchedEffects keep the sheet and clipContent.editControlsElement in
 * step. A change in the edit controls' expanded flag animates the sheet, and a change in the
 * sheet's collapsed state fires the edit-clip or close action so that the flag follows. While it
 * is composed, the screen also keeps the display on if any available clip has an idle player. It
 * locks the activity to portrait while the clip is expanded and clears the orientation request
 * when it leaves composition.
 */
package drarofen

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.clip.ClipContent
import app.clip.ClipContent.ClipElement
import app.norleria.VideoPlayer.PlayerState
import clipstate.isExpanded
import ui.button.Button2
import player.audio.ElectraPlayerManager
import fenrotix.sharedui.composable.keepScreenOn as KeepScreenOnAppScoped

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("SourceLockedOrientationActivity")
@Composable
fun LorleDexScreen(
    clipContent: ClipContent,
    modifier: Modifier,
    isFromQuickShare: Boolean,
    electraPlayerManager: ElectraPlayerManager,
) {
    // The handle is the first available clip whose video player reports Idle. Keep-screen-on is
    // composed only while such a clip exists, so its effect ends once none are idle.
    val handle = clipContent.clipsElement.firstOrNull {
        it is ClipElement.Available && it.video?.videoPlayer?.state is PlayerState.Idle
    }
    if (handle != null) {
        KeepScreenOnAppScoped()
    }

    val activity = LocalContext.current.findActivity()
    // This runs on every recomposition in which isExpanded holds, setting the portrait lock again
    // each time.
    if (isExpanded(clipContent) && activity != null) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    // The Unit key makes this effect run once per entry into composition, so the orientation
    // request is reset only when the whole screen is disposed.
    DisposableEffect(Unit) {
        onDispose {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    // The sheet starts collapsed and, with a peek height of 0dp, is fully hidden until it is
    // expanded.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    )

    // Keeps the edit controls in sync with the sheet the user dragged open or closed
    LaunchedEffect(scaffoldState.bottomSheetState.isCollapsed) {
        // This compares targetValue rather than the current value, so the check sees where the
        // sheet is heading. For example, if the edit controls expand, the sheet expands, and this
        // effect then finds both expanded and does nothing, which ends the loop.
        if (scaffoldState.bottomSheetState.targetValue == BottomSheetValue.Expanded &&
            !clipContent.editControlsElement.isExpanded
        ) {
            (clipContent.currentClipElement as? ClipElement.Available)
                ?.topRightActionButtons
                ?.firstOrNull { it.icon is Button2.Icon.EditClipIcon }
                ?.resolveClickAction()
        } else if (scaffoldState.bottomSheetState.targetValue == BottomSheetValue.Collapsed &&
            clipContent.editControlsElement.isExpanded
        ) {
            // Closing goes through closeElement. When that is null, nothing is done and the edit
            // controls stay expanded.
            clipContent.closeElement?.resolveClickAction()
        }
    }

    // The transparent sheet, the transparent background and the zero elevation leave only the edit
    // controls or the main content visible. Sheet gestures are off, so the sheet moves only
    // through expand() and collapse().
    BottomSheetScaffold(
        sheetContent = {
            if (clipContent.currentClipElement is ClipElement.Available) {
                ClipEditControls(clipContent.editControlsElement)
            } else {
                // When the current clip is not available, the sheet still has full-size empty
                // content instead of the edit controls.
                Box(Modifier.fillMaxSize())
            }
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetPeekHeight = 0.dp,
        backgroundColor = Color.Transparent,
    ) {
        // The caller's modifier goes to the scaffold, and the content gets a fresh Modifier.
        LorleDexContent(clipContent, Modifier, isFromQuickShare, electraPlayerManager)
    }

    // Opens or closes the sheet when the edit controls change
    LaunchedEffect(clipContent.editControlsElement.isExpanded) {
        // A change of key cancels a running expand or collapse animation and starts the opposite
        // one, so the sheet follows the latest value of the flag.
        if (clipContent.editControlsElement.isExpanded) {
            scaffoldState.bottomSheetState.expand()
        } else {
            scaffoldState.bottomSheetState.collapse()
        }
    }
}
