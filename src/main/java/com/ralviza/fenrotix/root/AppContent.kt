package com.ralviza.fenrotix.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.compose.rememberNavController
import app.alert.ActionRequiredDialog
import app.auth.AuthDisplayState
import app.playback.DebugSettingsOverlay
import app.playback.PlaybackOverlays
import app.player.PlayerEffect
import login.LoginScreen
import navigation.AppNavHost
import welcome.WelcomeContent

/**
 * What MainActivity shows for the app state: progress until it is known, the welcome screen while
 * signed out, a gate or the EULA as a dialog when an action is required, and once signed in the
 * navigation graph from the library.
 *
 * The viewer, alerts and in-app notifications (app.playback.PlaybackOverlays, with the player of
 * [MainActivity.permissionViewModel]) and the debug settings overlay that [overlayClicked] opens
 * go on top of the graph.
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
        is AuthDisplayState.Authenticated -> AppNavHost(rememberNavController(), startDestination = "libraryPage")
    }
    // The viewer's player: set up once and bound to this composition while the activity lives.
    PlayerEffect(activity.permissionViewModel.playerManager)
    // The viewer, alerts and in-app notifications, drawn over the navigation graph.
    PlaybackOverlays(
        SessionStateProvider(activity),
        ContentStateProvider(activity),
        ToolbarStateProvider(activity),
        activity.permissionViewModel.playerManager,
        RefreshActionInvoker(activity),
    )
    // Over everything: the debug settings that a touch opens in the internal build, until closed or back.
    DebugSettingsOverlay(overlayClicked.value, activity.appStateViewModel) { overlayClicked.value = false }
}
