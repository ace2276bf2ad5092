/*
 * Builds a PlaybackViewModel from stub features and checks three results. The stubs are an
 * app-state flow that emits one signed-in state with push enabled, a fresh dialog feature, an
 * empty in-app notification source and no-op callbacks. The test checks that the signed-in state
 * reaches authDisplayState, that the stored push token is announced on NotificationTokenEvents,
 * and that the dialog stays hidden. The view model goes into a ViewModelStore so close() can clear
 * it, its collectors run in its viewModelScope, and the test pumps the main looper until both
 * results arrive.
 */
package app.playback

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.alertdialog.AlertDialogFeature
import app.auth.AppStateFeature
import app.auth.AuthDisplayState
import app.buffer.DropLatestFlow
import app.dialog.AlertDialogModel
import app.norleria.AccessibilityProperties
import app.notification.InAppNotificationViewState
import app.notification.NotificationSource
import app.state.createCollectableFlow
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import listener.DownloadCallback
import notifications.NotificationTokenEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.FcmTokenStore

@RunWith(RobolectricTestRunner::class)
class PlaybackViewModelTest {
    /**
     * Holds the view model under test so that clearing the store in close() also cancels its
     * viewModelScope and every collector launched in it.
     */
    private val viewModels = ViewModelStore()

    /**
     * Clears the view model, forgets the token and lets the main looper run what the view model's
     * Compose state posted: Robolectric drops pending main-looper work between tests, and Compose's
     * main dispatcher, kept for the whole run, would wait for that dropped work for ever.
     */
    @After
    fun close() {
        viewModels.clear()
        FcmTokenStore.token = null
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs pending main-looper work and sleeps 10 ms, repeating until the condition holds or 5000
     * ms pass; it never fails on timeout itself, so a missed deadline shows up in the asserts that
     * follow.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theAppStateReachesTheScreenAndSigningInWithPushAnnouncesTheToken() {
        val signedIn = AuthDisplayState.Authenticated(isPushNotificationEnabled = true)
        // The token is set before the view model is built because the announcement checked below
        // must carry this exact value; close() resets it to null so later tests start without it.
        FcmTokenStore.token = "fcm-token"
        val viewModel = PlaybackViewModel(
            appStateFeature = object : AppStateFeature {
                // Idle is passed as the starting value, so shown may begin with Idle; the test
                // therefore only waits for signedIn and checks it is the last entry.
                override fun appState() = flowOf<AuthDisplayState>(signedIn).createCollectableFlow(AuthDisplayState.Idle)
            },
            alertDialogFeature = AlertDialogFeature(DropLatestFlow()),
            inAppNotificationFeature = object : NotificationSource {
                override fun inAppNotificationState() =
                    emptyFlow<InAppNotificationViewState>().createCollectableFlow(InAppNotificationViewState(persistentListOf()))
            },
            platformPermissions = { },
            lifecycle = object : DownloadCallback {
                override fun onStart() = Unit
                override fun onStop() = Unit
                override fun onResult(success: Boolean, properties: AccessibilityProperties) = Unit
            },
            context = ApplicationProvider.getApplicationContext<Application>(),
        ).also { viewModels.put("playback", it) }
        val shown = mutableListOf<AuthDisplayState>()
        var announced: String? = null
        viewModel.viewModelScope.launch { viewModel.authDisplayState.collect { shown.add(it) } }
        // The token stream is collected alongside the auth state; announced keeps only the latest
        // value seen.
        viewModel.viewModelScope.launch { NotificationTokenEvents.eventFlow.events.flow.collect { announced = it } }

        // Both results are awaited in one condition because they come from separate collectors in
        // no fixed order.
        idleUntil { signedIn in shown && announced != null }

        assertEquals(signedIn, shown.last())
        assertEquals("fcm-token", announced)
        // Nothing is ever sent to the fresh DropLatestFlow behind the dialog feature, so the
        // dialog state is expected to stay Hidden.
        assertEquals(AlertDialogModel.Hidden, viewModel.alertDialogState.value)
    }
}
