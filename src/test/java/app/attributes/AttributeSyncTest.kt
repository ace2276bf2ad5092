package app.attributes

import android.content.Context
import android.os.Looper
import app.action.InsertUserAttributeAction
import app.threads.BackgroundExecutor
import core.model.UserAttribute
import database.DatabaseProvider
import java.time.Duration
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SdkHostRule
import testing.buildTheSdk
import user.SessionIdProvider

/** The user's attributes synced from the SDK's backend replace the user's synced rows, and hold for their TTL. */
@RunWith(RobolectricTestRunner::class)
class AttributeSyncTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    private fun synced(uuid: String): Map<String, String> =
        DatabaseProvider.getInstance().openDatabase()
            .query("user_attributes_table", arrayOf("key", "value"), "uuid = ? AND type = ?", arrayOf(uuid, "1")).use { rows ->
                generateSequence { if (rows.moveToNext()) rows.getString(0) to rows.getString(1) else null }.toMap()
            }

    private fun syncAndWait(done: () -> Boolean) {
        AttributeSyncer.getInstance().sync()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    /**
     * Syncs and waits for the debounced sync itself: the window passes, the core executor has run
     * the task (every task given to it so far is done), and the request it may have made has been
     * answered (the network executor runs one at a time, in order).
     */
    private fun syncAndAwaitTheDebouncedTask() {
        AttributeSyncer.getInstance().sync()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val core = BackgroundExecutor.getInstance().executor
        val end = System.currentTimeMillis() + 5_000
        while (core.completedTaskCount < core.taskCount && System.currentTimeMillis() < end) Thread.sleep(20)
        (BackgroundExecutor.getExecutor("IBG-network-CORE") as ExecutorService).submit {}.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun aSyncReplacesTheUsersSyncedAttributesTheNextWaitsForTheirTtlAndAnUnchangedAnswerKeepsThem() {
        buildTheSdk(app, backend)
        DatabaseProvider.getInstance().openDatabase().delete(null, "user_attributes_table", null) // an earlier test's rows
        val uuid = SessionIdProvider.getUserUuid()
        InsertUserAttributeAction(UserAttribute("dropped", "on the backend", uuid, false, 1)).run()
        backend.userAttributes[uuid] = mapOf("plan" to "pro", "level" to "3")
        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)

        syncAndWait { prefs.getLong("key_user_attrs_ttl", 0) > 0 && synced(uuid).size == 2 }

        assertEquals(mapOf("plan" to "pro", "level" to "3"), synced(uuid))
        assertEquals(3_600_000L, prefs.getLong("key_user_attrs_ttl", 0))

        backend.userAttributes[uuid] = mapOf("plan" to "free")
        val lastSync = prefs.getLong("key_user_attrs_last_sync", 0)
        syncAndAwaitTheDebouncedTask()
        assertEquals(lastSync, prefs.getLong("key_user_attrs_last_sync", 0))
        assertEquals(mapOf("plan" to "pro", "level" to "3"), synced(uuid))

        prefs.edit().putLong("key_user_attrs_ttl", 0).commit() // the TTL has passed
        syncAndWait { synced(uuid).size == 1 }
        assertEquals(mapOf("plan" to "free"), synced(uuid))

        // Unchanged on the backend: its answer to the stored hash (If-Match) is 304, which only restarts the wait.
        prefs.edit().putLong("key_user_attrs_ttl", 0).putLong("key_user_attrs_last_sync", 1).commit()
        syncAndWait { prefs.getLong("key_user_attrs_last_sync", 0) > 1 }
        assertEquals(0L, prefs.getLong("key_user_attrs_ttl", -1))
        assertEquals(mapOf("plan" to "free"), synced(uuid))
    }
}
