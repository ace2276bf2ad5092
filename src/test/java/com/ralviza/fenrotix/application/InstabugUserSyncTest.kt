/*
 * Checks that identifying a signed-in user moves the user attributes set earlier, while anonymous,
 * onto that user. attributes() reads every row whose value is account-1 as [key, value, uuid,
 * is_anonymous] strings. Rows persist in the SDK's database, so they are deleted both after the
 * test and at its start.
 */
package com.ralviza.fenrotix.application

import app.api.UserAttributeSetter
import app.bugreport2.BugReportsViewState
import app.threads.BackgroundExecutor
import commands.StateRegistry
import database.DatabaseProvider
import firebase.instanceid.HashUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk
import user.SessionIdProvider

@RunWith(RobolectricTestRunner::class)
class InstabugUserSyncTest {
    @get:Rule
    val sdk = SdkHostRule()

    /**
     * use closes the cursor once the rows are read.
     */
    private fun attributes() = DatabaseProvider.getInstance().openDatabase()
        .query("user_attributes_table", arrayOf("key", "value", "uuid", "is_anonymous"), "value = ?", arrayOf("account-1")).use { rows ->
            generateSequence { if (rows.moveToNext()) (0..3).map { rows.getString(it) } else null }.toList()
        }

    @After
    fun deleteTheRows() {
        // Arguments are passed as (where args, table, where clause).
        DatabaseProvider.getInstance().openDatabase().delete(arrayOf("account-1"), "user_attributes_table", "value = ?")
    }

    /** The signed-in user is identified (BaseApplication → InstabugUserSync → IdentifyUserTask); what was set before moves to them. */
    @Test
    fun theSignedInUserIsIdentifiedAndTheAttributesSetBeforeMoveToThem() {
        buildTheSdk(sdk.app, sdk.backend)
        deleteTheRows() // an earlier test's rows
        StateRegistry.execute(UserAttributeSetter("account-1"), "Instabug.setUserAttribute")
        (BackgroundExecutor.getCoreExecutor() as ExecutorService).submit {}.get(5, TimeUnit.SECONDS)
        // is_anonymous is "1" while no user is identified.
        assertEquals("1", attributes().single()[3])

        // The e-mail has surrounding spaces, which the identified e-mail and the uuid below do not
        // include.
        InstabugUserSync(BugReportsViewState(BugReportsViewState.UserData("account-1", "Ada", " ada@example.com ")))

        // The expected uuid hashes the trimmed e-mail followed by the app token.
        val uuid = HashUtils.hash("ada@example.com" + "app-token")
        val end = System.currentTimeMillis() + 10_000
        // Identification runs in the background, so the rows are polled every 20 ms for up to 10
        // seconds.
        while (attributes() != listOf(listOf("id", "account-1", uuid, "0")) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf(listOf("id", "account-1", uuid, "0")), attributes())
        assertEquals(listOf("ada@example.com", "Ada", uuid),
            listOf(SessionIdProvider.getIdentifiedEmail(), SessionIdProvider.getUsername(), SessionIdProvider.getUserUuid()))
    }
}
