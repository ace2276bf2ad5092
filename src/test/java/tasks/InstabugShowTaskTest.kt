/*
 * Builds the SDK with the rule's app and backend, then runs the show task once. It expects the
 * state manager to report INVOKED and the app to count as busy in the foreground. The rule forgets
 * the SDK afterwards.
 */
package tasks

import app.api.SdkState
import app.api.SdkStateManager
import app.ui.text.AppStateChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk

/** An invocation (Instabug.show) puts the SDK in its INVOKED state: the SDK is on screen. */
@RunWith(RobolectricTestRunner::class)
class InstabugShowTaskTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @Test
    fun anInvocationSetsTheSdkInvoked() {
        buildTheSdk(app, backend)

        InstabugShowTask().run()

        assertEquals(SdkState.INVOKED, SdkStateManager.getInstance().state)
        assertTrue(AppStateChecker.isForegroundBusy())
    }
}
