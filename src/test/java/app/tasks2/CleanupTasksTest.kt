package app.tasks2

import android.content.ContentValues
import announcements.Announcement
import app.surveys.db.ContextHolder
import applaunch.AppLaunchHolder
import database.DatabaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk
import traces.TracesDatabaseHolder

@RunWith(RobolectricTestRunner::class)
class CleanupTasksTest {
    @get:Rule
    val sdk = SdkHostRule()

    private fun db() = DatabaseProvider.getInstance().openDatabase()

    /** The SDK's database outlives the test: the rows it stored go, so that no later test reads them. */
    @After
    fun forgetTheRows() {
        db().execSQL("delete from app_launch")
        db().delete(arrayOf("4207"), "announcement_table", "announcement_id = ?")
    }

    private fun insert(table: String, vararg values: Pair<String, Any>) =
        db().insert(table, ContentValues().apply { values.forEach { (k, v) -> put(k, v.toString()) } })

    private fun names(table: String) = db().query(table, arrayOf("name"), null, null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }

    @Test
    fun anAppLaunchNameIsDeletedAsAValueNotAsSql() {
        buildTheSdk(sdk.app, sdk.backend)
        insert("app_launch", "name" to "cold")
        insert("app_launch", "name" to "' or 1=1 --")

        AppLaunchNameDeleteTask(AppLaunchHolder(), "' or 1=1 --").run()

        assertEquals(listOf("cold"), names("app_launch"))
    }

    @Test
    fun theExecutionTracesCleanupEmptiesBothTraceTables() {
        buildTheSdk(sdk.app, sdk.backend)
        insert("execution_traces", "name" to "checkout")
        insert("dangling_execution_traces", "name" to "login")

        ExecutionTracesCleanupTask(TracesDatabaseHolder()).run()

        assertEquals(0L, db().count("execution_traces") + db().count("dangling_execution_traces"))
    }

    @Test
    fun anAnnouncementWhoseAssetsAreDownloadedIsMarkedSo() {
        buildTheSdk(sdk.app, sdk.backend)
        insert("announcement_table", "announcement_id" to 4207, "announceAssetsStatus" to 0)

        ExecutionTracesCleanupTask(ContextHolder(Announcement().apply { id = 4207 })).run()

        val status = db().query("announcement_table", arrayOf("announceAssetsStatus"), "announcement_id = ?", arrayOf("4207"))
            .use { it.moveToNext(); it.getInt(0) }
        assertEquals(1, status)
    }
}
