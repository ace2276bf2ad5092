/*
 * Holds the playback screen's state as Compose MutableState values (alert dialog model,
 * notification state and debug preferences), plus a RalsaRaFlow built from the app state. The
 * first init block launches a collector that feeds appState into a StateFlow. It then wraps that
 * flow's non-null values, and enables push notifications on authenticated states that have them
 * turned on. The second init block hands collectEvents the preferences data store and
 * viewModelScope, writing each DebugPreferences into debugPreferences.
 */
package app.playback

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AppStateFeature
import app.auth.AuthDisplayState
import app.common.collectAsMutableState
import app.compose.nullableStateOf
import app.dialog.AlertDialogModel
import app.dialog.StateHolder
import app.ralsara.RalsaRaFlow
import app.notification.InAppNotificationViewState
import app.notification.NotificationSource
import app.push.enablePushNotifications
import ralmerio.DebugPreferences
import ralmerio.get
import ralmerio.prefsDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listener.DownloadCallback
import storage.SaveLocationListener
import unnamed.CollectableToFlowCoroutine
import unnamed.collectEvents

class PlaybackViewModel(
    appStateFeature: AppStateFeature,
    alertDialogFeature: StateHolder<AlertDialogModel>,
    inAppNotificationFeature: NotificationSource,
    val platformPermissions: SaveLocationListener,
    val lifecycle: DownloadCallback,
    context: Context,
) : ViewModel() {
    /**
     * Holds DebugPreferences(false) until the data store delivers a value through the second init
     * block.
     */
    val debugPreferences: MutableState<DebugPreferences> = mutableStateOf(DebugPreferences(false))
    /**
     * Holds AlertDialogModel.Hidden until alertDialogFeature.state provides a value.
     */
    val alertDialogState: MutableState<AlertDialogModel> = collectAsMutableState(alertDialogFeature.state, AlertDialogModel.Hidden)
    val inAppNotificationState: MutableState<InAppNotificationViewState?> = nullableStateOf(inAppNotificationFeature.inAppNotificationState())
    /**
     * Assigned in the first init block; as a val without an initializer it must be set there
     * before construction ends.
     */
    val authDisplayState: RalsaRaFlow

    init {
        val appState = appStateFeature.appState()
        val scope = viewModelScope
        // Starts at null, and filterNotNull keeps that placeholder away from RalsaRaFlow. Being
        // a StateFlow, it drops an app state equal to the previous one.
        val latestAppState = MutableStateFlow<AuthDisplayState?>(null)
        // launch returns at once, so authDisplayState is assigned below before any app state
        // arrives, and latestAppState still holds null at that point.
        @Suppress("UNCHECKED_CAST")
        scope.launch { CollectableToFlowCoroutine(appState, latestAppState as MutableStateFlow<Any?>).collect() }
        authDisplayState = RalsaRaFlow(
            latestAppState.filterNotNull().onEach { state ->
                if (state is AuthDisplayState.Authenticated && state.isPushNotificationEnabled) {
                    // onEach is lazy, so this runs only while RalsaRaFlow collects, and again
                    // for each new authenticated state that has push enabled.
                    enablePushNotifications()
                }
            },
            context,
        )
    }

    /**
     * Initializers and init blocks run in declaration order, so this is set after the first init
     * block and before the second.
     */
    var initialized = true

    init {
        // Each DebugPreferences received replaces debugPreferences.value, and that recomposes any
        // composable reading it.
        collectEvents(
            { preferences: DebugPreferences -> debugPreferences.value = preferences },
            viewModelScope,
            context.prefsDataStore.get(),
        )
    }
}
