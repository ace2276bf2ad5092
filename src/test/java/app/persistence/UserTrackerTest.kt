/*
 * Builds the SDK on SdkHostRule's app and backend, then fills the user table with 100 users whose
 * last_seen runs from 1 to 100. It identifies a new user through StateRegistry and checks that the
 * table then holds at most 100 rows, includes the new user's uuid and no longer has user-1, the
 * least recently seen.
 */
package app.persistence

import android.content.ContentValues
import app.api.IdentifyUserTask
import app.threads.BackgroundExecutor
import commands.StateRegistry
import database.DatabaseProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.awaitOnMainLooper
import testing.buildTheSdk
import user.SessionIdProvider

@RunWith(RobolectricTestRunner::class)
class UserTrackerTest {
    @get:Rule
    val sdk = SdkHostRule()

    /**
     * Waits on the main looper until the SDK's background pool has completed every task it was
     * given, so queued work such as the identify task has finished.
     */
    private fun awaitTheSdksPool() = BackgroundExecutor.getExecutor().let { pool -> awaitOnMainLooper { true.takeIf { pool.completedTaskCount == pool.taskCount } } }

    @Test
    fun identifyingANewUserWithAHundredStoredDropsTheLeastRecentlySeen() {
        buildTheSdk(sdk.app, sdk.backend)
        awaitTheSdksPool()
        val db = DatabaseProvider.getInstance().openDatabase()
        // A null where clause removes every row of the table.
        db.delete(null, "user", null) // an earlier test's users
        for (seen in 1..100) db.insert("user", ContentValues().apply { put("uuid", "user-$seen"); put("session_count", 1); put("last_seen", seen) })

        StateRegistry.execute(IdentifyUserTask("Ada", "ada@example.com"), "Instabug.identifyUser")
        awaitTheSdksPool()

        // Moves the cursor once per row, rows.count times, collecting each uuid; use closes the
        // cursor.
        val stored = db.query("user", arrayOf("uuid"), null, null).use { rows -> List(rows.count) { rows.moveToNext(); rows.getString(0) } }
        // The rows are removed before the asserts run, so a failing assert leaves none behind for
        // later tests.
        db.delete(arrayOf(SessionIdProvider.getUserUuid()), "user", "uuid LIKE 'user-%' OR uuid = ?") // its own rows
        assertTrue(stored.size <= 100)
        assertTrue(SessionIdProvider.getUserUuid() in stored)
        assertFalse("user-1" in stored)
    }
}
