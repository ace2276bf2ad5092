package app.action

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk
import user.SessionIdProvider

/** Logging the user out resets the SDK's user data through ResetUserAction. */
@RunWith(RobolectricTestRunner::class)
class ResetUserActionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        backend.close()
    }

    @Test
    fun loggingOutResetsTheSessionCountTheUuidAndTheIdentifier() {
        buildTheSdk(app, backend)
        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        prefs.edit().putInt("ib_sessions_count", 4).putString("ib_user_identifier", "player-1").commit()
        val uuid = SessionIdProvider.getUserUuid()

        SessionIdProvider.logout()

        assertEquals(0, prefs.getInt("ib_sessions_count", -1))
        assertNotEquals(uuid, SessionIdProvider.getUserUuid())
        assertFalse(prefs.contains("ib_user_identifier"))
    }
}
