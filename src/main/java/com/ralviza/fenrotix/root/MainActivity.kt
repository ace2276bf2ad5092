/*
 * Hosts the Compose UI and routes touches, intents and lifecycle events to view models that the
 * application's factory creates. Touches go to a MultipleClickListener, and its flow sets a
 * remembered overlayClicked flag that is passed to AppContent. Save-location events from the
 * composition reach the playback view model's platformPermissions. onNewIntent replaces the stored
 * intent, and onStart drops it unless it is an auth redirect or an error link. onResume then
 * either handles an auth redirect with a code or retries a splash screen that failed to load.
 */
package com.ralviza.fenrotix.root

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.coroutineScope
import app.auth.AuthDisplayState
import drarofen.LorleDexViewModel
import login.LoginViewModel
import app.playback.DispatchTouchEventJob
import app.playback.MultipleClickListener
import app.playback.PlaybackViewModel
import app.player.PlayerViewModel
import app.prefs.DebugSettingsViewModel
import app.render.StartHelpers as ViewUtils
import app.render.createViewModelFactory
import ralmerio.LocalDebugPreferences
import androidx.activity.enableEdgeToEdge
import kotlinx.coroutines.launch
import fenrotix.sharedui.composable.EventFlow
import fenrotix.sharedui.composable.LocalPermissionEvents
import splash.SplashState
import storage.SaveLocation
import unnamed.collectEvents

class MainActivity : ComponentActivity() {
    /**
     * Each view model is created lazily by the same application factory and is scoped to this
     * activity.
     */
    val rootViewModel: PlaybackViewModel by viewModels { application.createViewModelFactory() }

    val authViewModel: LoginViewModel by viewModels { application.createViewModelFactory() }

    val sessionViewModel: LorleDexViewModel by viewModels { application.createViewModelFactory() }
    val appStateViewModel: DebugSettingsViewModel by viewModels { application.createViewModelFactory() }
    val permissionViewModel: PlayerViewModel by viewModels { application.createViewModelFactory() }

    /**
     * Created with the activity's lifecycle coroutine scope.
     */
    private val touchTracker: MultipleClickListener = MultipleClickListener(lifecycle.coroutineScope)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The tracker gets the event only while its dispatched flag is set, and the event always
        // continues to normal view dispatch as well.
        if (touchTracker.dispatched) {
            touchTracker.scope.launch(block = DispatchTouchEventJob(event, touchTracker, null))
        }
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            // A new EventFlow is built on every recomposition, but only the first one is kept in
            // remembered state, and that is the one the effect below collects.
            val permissionFlow = EventFlow<SaveLocation>()
            val permissionFlowState = remember { mutableStateOf(permissionFlow) }
            val overlayClicked = remember { mutableStateOf(value = false) }
            val deepLinkValue = rootViewModel.authDisplayState.collectAsState(AuthDisplayState.Idle)

            // Keyed on Unit, so collection starts once for the composition and sends each selected
            // SaveLocation to the permission handler.
            LaunchedEffect(Unit) {
                collectEvents(
                    { permission -> rootViewModel.platformPermissions.onLocationSelected(permission) },
                    this,
                    permissionFlow.events
                )
            }

            LaunchedEffect(Unit) {
                // Any emission from the touch tracker sets overlayClicked to true, and nothing in
                // this block sets it back.
                touchTracker.flow.collect { overlayClicked.value = true }
            }

            // Debug preferences are read whenever this block runs, and descendants get the
            // remembered EventFlow so their events reach the collector above.
            CompositionLocalProvider(
                LocalDebugPreferences provides rootViewModel.debugPreferences.value,
                LocalPermissionEvents provides permissionFlowState.value,
                content = { AppContent(this@MainActivity, overlayClicked, deepLinkValue) }
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets onStart and onResume act on the newest deep link
        // instead of the launch intent.
        this.intent = intent
    }

    override fun onStart() {
        super.onStart()
        // A null intent or an intent without data goes straight to clearing. Auth redirects are
        // kept so that onResume can read their code.
        val data = intent?.data
        if (data != null) {
            if (ViewUtils.isAuthRedirect(data)) {
                return
            }
            // A missing query counts as empty, so a koala link with no query is cleared.
            val deepLink = data.query ?: ""
            // Error links keep the intent so the screen can show them
            if (data.scheme.equals("koala", ignoreCase = true) && deepLink.contains("error=")) {
                return
            }
        }
        // With the intent gone, the next onResume sees no ACTION_VIEW and takes the splash-retry
        // check.
        intent = null
    }

    override fun onResume() {
        super.onResume()
        var restartWebView = false
        // Any intent other than ACTION_VIEW, including a null intent, leads to checking whether
        // the splash screen ended in an error.
        if (intent?.action != Intent.ACTION_VIEW) {
            val authState = authViewModel.state.value
            // The retry is set only for SplashContent with isLoading false and hasError true; a
            // screen that is still loading, or loaded without an error, is left alone.
            if (authState is SplashState.SplashContent && !authState.isLoading && authState.hasError) {
                restartWebView = true
            }
        } else {
            intent
                ?.takeIf { it.action == Intent.ACTION_VIEW }
                ?.let { viewIntent ->
                    viewIntent.data
                        ?.takeIf(ViewUtils::isAuthRedirect)
                        ?.run {
                            // A missing code becomes an empty string and no login URL is shown,
                            // but the data is still cleared, so a later resume does not handle the
                            // redirect again.
                            val code = getQueryParameter("code").orEmpty()
                            if (code.isNotEmpty()) {
                                authViewModel.loginFeature.showLoginUrl(code)
                            }
                            viewIntent.data = null
                        }
                }
        }

        if (restartWebView) {
            authViewModel.loginFeature.retry()
        }

        val playbackViewModel = rootViewModel
        // If the playback view model is marked initialized, its lifecycle's onStop runs and the
        // flag is cleared, so this runs once until something sets the flag again.
        if (playbackViewModel.initialized) {
            with(playbackViewModel.lifecycle) {
                onStop()
                playbackViewModel.initialized = false
            }
        }
    }
}
