/*
 * Checks ErrorReporter's fallback to the Android log, read back through Robolectric's ShadowLog.
 * With no logger set, a warning must appear at WARN with its map appended to the text. A log call
 * at level 5 must appear at ERROR. A debug line must be dropped while debugEnabled is false.
 */
package logging

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ErrorReporterTest {
    @After
    fun enableDebug() {
        // debugEnabled is global state, so it is set back to true for later tests.
        ErrorReporter.debugEnabled = true
    }

    @Test
    fun linesGoToTheAndroidLogAtTheirLevelUntilLogbackIsSet() {
        ErrorReporter.logger = null // an earlier test's start may have set it
        ErrorReporter.warn("Player", "stalled", mapOf("position" to 3))
        ErrorReporter.log("Player", "level five", 5, null)
        ErrorReporter.debugEnabled = false
        // This line must not reach the log, because debug output was just turned off.
        ErrorReporter.debug("Player", "dropped")

        val logs = ShadowLog.getLogsForTag("Player")
        // Two entries only: the warning at WARN and the level-5 call at ERROR.
        assertEquals(listOf(Log.WARN, Log.ERROR), logs.map { it.type })
        assertEquals("stalled {position=3}", logs[0].msg)
        assertTrue(logs.none { it.msg == "dropped" })
    }
}
