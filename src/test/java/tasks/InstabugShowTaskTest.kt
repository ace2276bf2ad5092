package tasks

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.SdkState
import app.api.SdkStateManager
import app.ui.text.AppStateChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk

/** An invocation (Instabug.show) puts the SDK in its INVOKED state: the SDK is on screen. */
@RunWith(RobolectricTestRunner::class)
class InstabugShowTaskTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        backend.close()
    }

    @Test
    fun anInvocationSetsTheSdkInvoked() {
        buildTheSdk(app, backend)

        InstabugShowTask().run()

        assertEquals(SdkState.INVOKED, SdkStateManager.getInstance().state)
        assertTrue(AppStateChecker.isForegroundBusy())
    }
}
