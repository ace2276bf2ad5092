/*
 * Checks that SessionIdProvider.logout() resets stored user data. The SDK is built, the SDK's
 * shared preferences are given a session count of 4 and a user identifier, and the user UUID is
 * read. Logging out must then set the count to 0, remove the identifier and yield a different
 * UUID.
 */
package app.action

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk
import user.SessionIdProvider

/** Logging the user out resets the SDK's user data through ResetUserAction. */
@RunWith(RobolectricTestRunner::class)
class ResetUserActionTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @Test
    fun loggingOutResetsTheSessionCountTheUuidAndTheIdentifier() {
        buildTheSdk(app, backend)
        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        // commit() writes synchronously, so both values are stored before logout runs.
        prefs.edit().putInt("ib_sessions_count", 4).putString("ib_user_identifier", "player-1").commit()
        val uuid = SessionIdProvider.getUserUuid()

        SessionIdProvider.logout()

        assertEquals(0, prefs.getInt("ib_sessions_count", -1))
        assertNotEquals(uuid, SessionIdProvider.getUserUuid())
        assertFalse(prefs.contains("ib_user_identifier"))
    }
}
