/*
 * Checks that LogAppender, attached to a logback logger, copies app log lines into the SDK's
 * instabug_logs table with a one-letter level, and keeps nothing while the INSTABUG_LOGS feature
 * is disabled. Each test sets AppContext.instance by hand first. The After method clears that
 * instance and turns the feature back on, because both are process-wide and would leak into other
 * tests. awaitLevelOf polls the table because the rows are written off the test thread.
 */
package app.ui3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.AppContext
import app.api.CoreManager
import app.api.Feature
import app.api.FeatureFlags
import app.threads.BackgroundExecutor
import ch.qos.logback.classic.LoggerContext
import database.DatabaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.slf4j.LoggerFactory

@RunWith(RobolectricTestRunner::class)
class LogAppenderTest {
    @After
    fun forgetTheSdk() {
        FeatureFlags.getInstance().setFeatureState(Feature.INSTABUG_LOGS, Feature.FeatureState.ENABLED)
        AppContext.instance = null
    }

    @Test
    fun appLogLinesGoToTheSdkLogWithTheirLevel() {
        // As SdkBuildTask leaves it once the SDK is built.
        AppContext.instance = AppContext(CoreManager(ApplicationProvider.getApplicationContext<Application>()))
        // Each test uses its own logger name so an appender added in one test does not receive the
        // other test's lines.
        val logger = (LoggerFactory.getILoggerFactory() as LoggerContext).getLogger("fenrotix-test")
        val appender = LogAppender()
        logger.addAppender(appender)
        appender.start()

        logger.warn("clip upload stalled")
        logger.error("clip upload failed")

        // WARN lines are stored with level w and ERROR lines with e.
        assertEquals("w", awaitLevelOf("clip upload stalled"))
        assertEquals("e", awaitLevelOf("clip upload failed"))
    }

    @Test
    fun whileTheSdksLogsAreOffTheAppsLinesAreNotKept() {
        AppContext.instance = AppContext(CoreManager(ApplicationProvider.getApplicationContext<Application>()))
        FeatureFlags.getInstance().setFeatureState(Feature.INSTABUG_LOGS, Feature.FeatureState.DISABLED)
        val logger = (LoggerFactory.getILoggerFactory() as LoggerContext).getLogger("fenrotix-test-off")
        val appender = LogAppender()
        logger.addAppender(appender)
        appender.start()

        logger.info("clip upload skipped")
        logger.error("clip upload refused")

        // Waiting on an empty task submitted to the Database-Logging executor lets any write
        // queued before it finish, so the zero-wait checks below see the table's final state.
        BackgroundExecutor.getReturnableSingleThreadExecutor("Database-Logging").submit(Runnable {}).get()
        assertEquals(null, awaitLevelOf("clip upload skipped", 0))
        assertEquals(null, awaitLevelOf("clip upload refused", 0))
    }

    // WARN lines are written on the SDK's logging executor.
    private fun awaitLevelOf(message: String, waitMillis: Long = 5000): String? {
        // Queries instabug_logs every 10 ms for a row with exactly this message and returns its
        // log_level, or null at the deadline. With waitMillis 0 the do-while still queries once
        // before giving up.
        val deadline = System.currentTimeMillis() + waitMillis
        do {
            DatabaseProvider.getInstance().openDatabase()
                .query("instabug_logs", arrayOf("log_level"), "log_message=?", arrayOf(message)).use { cursor ->
                    if (cursor.moveToFirst()) return cursor.getString(0)
                }
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
        return null
    }
}
