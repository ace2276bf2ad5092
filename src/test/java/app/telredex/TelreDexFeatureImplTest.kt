/*
 * Drives the TelreDex feature's Instabug dependency state through sign-in and cabined mode changes
 * and records every state its view receives. Auth and cabined mode are MutableStateFlows that the
 * test writes. The Instabug, Firebase and Sentry switches are fixed flows that are all on. The
 * main looper is idled after each write so the resulting emission reaches the list before the next
 * change.
 */
package app.telredex

import android.os.Looper
import app.auth.AuthState2
import app.clientconfig.FirebaseEnabled
import app.clientconfig.InstabugEnabledState
import app.clientconfig.SentryEnabled
import app.network.EnvironmentConfig
import app.norleria.ClientProperties
import app.norleria.Platform
import app.telredex.api.DependencyState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syvetia.CabinedModeState

@RunWith(RobolectricTestRunner::class)
class TelreDexFeatureImplTest {
    @Test
    fun theSdkRunsOnlyForASignedInUserOutsideCabinedMode() {
        val auth = MutableStateFlow<AuthState2>(AuthState2.Unauthenticated)
        val cabined = MutableStateFlow(CabinedModeState(false))
        val feature = TelreDexFeatureImpl(
            auth,
            cabined,
            flowOf(InstabugEnabledState(true)),
            flowOf(FirebaseEnabled(true)),
            flowOf(SentryEnabled(true)),
            ClientProperties("robolectric", Platform.Android, "35", null),
            EnvironmentConfig.GameDevBuild(),
        )
        val states = mutableListOf<DependencyState>()
        // createView delivers each state to the callback, so states keeps the full sequence in
        // order.
        feature.instabugDependencyState().createView { states += it }
        val looper = shadowOf(Looper.getMainLooper())

        looper.idle()
        auth.value = AuthState2.Authenticated("acct", "Player One", "access", "refresh", Long.MAX_VALUE)
        looper.idle()
        cabined.value = CabinedModeState(true)
        looper.idle()

        // Expected trace: Pending is the first value the view gets, Disabled follows while signed
        // out, Enabled comes once signed in with cabined mode off, and Disabled returns after
        // cabined mode turns on.
        assertEquals(
            listOf(DependencyState.Pending, DependencyState.Disabled, DependencyState.Enabled, DependencyState.Disabled),
            states,
        )
    }
}
