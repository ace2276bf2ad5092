package app.ui3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.AppContext
import app.api.CoreManager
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
        AppContext.instance = null
    }

    @Test
    fun appLogLinesGoToTheSdkLogWithTheirLevel() {
        // As SdkBuildTask leaves it once the SDK is built.
        AppContext.instance = AppContext(CoreManager(ApplicationProvider.getApplicationContext<Application>()))
        val logger = (LoggerFactory.getILoggerFactory() as LoggerContext).getLogger("fenrotix-test")
        val appender = LogAppender()
        logger.addAppender(appender)
        appender.start()

        logger.warn("clip upload stalled")
        logger.error("clip upload failed")

        assertEquals("w", awaitLevelOf("clip upload stalled"))
        assertEquals("e", awaitLevelOf("clip upload failed"))
    }

    // WARN lines are written on the SDK's logging executor.
    private fun awaitLevelOf(message: String): String? {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            DatabaseProvider.getInstance().openDatabase()
                .query("instabug_logs", arrayOf("log_level"), "log_message=?", arrayOf(message)).use { cursor ->
                    if (cursor.moveToFirst()) return cursor.getString(0)
                }
            Thread.sleep(10)
        }
        return null
    }
}
