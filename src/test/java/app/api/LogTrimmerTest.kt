/*
 * Builds the SDK and inserts more log rows than the limits allow: 1,010 in instabug_logs and 130
 * in network_logs. It then builds the SDK again and waits up to 15 seconds for that start to trim
 * both tables. Finally it checks which rows survived.
 */
package app.api

import android.content.ContentValues
import database.DatabaseProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk

/** The SDK's start keeps its network log to the newest 100 rows and its own log to the newest 1,000. */
@RunWith(RobolectricTestRunner::class)
class LogTrimmerTest {
    @get:Rule
    val sdk = SdkHostRule()

    @Test
    fun theSdksStartTrimsItsLogsToTheirNewestRows() {
        buildTheSdk(sdk.app, sdk.backend)
        val database = DatabaseProvider.getInstance().openDatabase()
        // The 1,140 inserts are committed together in one transaction.
        database.beginTransaction()
        for (i in 1..1_010) {
            database.insert("instabug_logs", ContentValues().apply { put("log_message", "line $i"); put("log_level", "d"); put("log_date", (1_000_000L + i).toString()) })
        }
        for (i in 1..130) {
            database.insert("network_logs", ContentValues().apply { put("url", "https://example.test/$i"); put("date", (1_000_000L + i).toString()) })
        }
        database.setTransactionSuccessful()
        database.endTransaction()

        buildTheSdk(sdk.app, sdk.backend)

        val end = System.currentTimeMillis() + 15_000
        // Polls every 20 ms until both tables are at or below their limits, or 15 seconds have
        // passed.
        while ((database.count("instabug_logs") > 1_000 || database.count("network_logs") > 100) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(database.count("network_logs") == 100L)
        assertTrue(database.count("instabug_logs") <= 1_000L)
        database.query("instabug_logs", arrayOf("log_message"), "log_message = ?", arrayOf("line 1010")).use { assertTrue(it.count == 1) }
        // With 130 network rows, keeping the newest 100 leaves rows 31 to 130, so row 30 must be
        // gone.
        database.query("network_logs", arrayOf("url"), "url = ?", arrayOf("https://example.test/30")).use { assertTrue(it.count == 0) }
    }
}
