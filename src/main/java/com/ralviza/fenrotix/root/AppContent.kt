package com.ralviza.fenrotix.root

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.alert.ActionRequiredDialog
import app.auth.AuthDisplayState
import app.playback.DebugSettingsOverlay
import app.playback.PlaybackOverlays
import app.player.PlayerEffect
import androidx.navigation.compose.rememberNavController
import login.LoginScreen
import navigation.AppNavHost
import welcome.WelcomeContent

/**
 * What MainActivity shows for the app state: progress until it is known, the welcome screen while
 * signed out, a gate or the EULA as a dialog when an action is required, and once signed in the
 * navigation graph with the clip viewer, alerts and in-app notifications on top. Repeated taps
 * open the debug settings over any of them.
 */
@Composable
fun AppContent(
    activity: MainActivity,
    overlayClicked: MutableState<Boolean>,
    deepLinkValue: State<AuthDisplayState>,
) {
    when (val appState = deepLinkValue.value) {
        AuthDisplayState.Idle, AuthDisplayState.Loading -> LoginScreen()
        AuthDisplayState.Unauthenticated -> WelcomeContent(
            loginState = activity.authViewModel.state.value,
            onWebViewError = SearchQuerySubmitHandler(activity),
        )
        is AuthDisplayState.ActionRequired -> ActionRequiredDialog(appState)
        is AuthDisplayState.Authenticated -> {
            val playerManager = activity.permissionViewModel.playerManager
            PlayerEffect(playerManager)
            Box {
                AppNavHost(rememberNavController(), startDestination = "libraryPage")
                PlaybackOverlays(
                    dialogViewStateProvider = SessionStateProvider(activity),
                    lorleDexViewStateProvider = ContentStateProvider(activity),
                    inAppNotificationViewProvider = ToolbarStateProvider(activity),
                    electraPlayerManager = playerManager,
                    onHeadphonesDisconnected = RefreshActionInvoker(activity),
                )
            }
        }
    }
    DebugSettingsOverlay(
        isOpen = overlayClicked.value,
        debugSettingsViewModel = activity.appStateViewModel,
        onDebugSettingsClosed = ResetFlagAction(overlayClicked),
    )
}
