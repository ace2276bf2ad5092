/*
 * Feeds ElectraLogDelegate four player log lines and reads them back from Robolectric's ShadowLog
 * under the tag "ElectraPlayer-" plus the player's category. Verbose is expected at Log.DEBUG and
 * Warning and Error at their own levels, while the line with a null level is expected to be
 * dropped.
 */
package unnamed

import android.util.Log
import com.evrivel.electraplayersdk.ElectraPlayerLogLevel
import logging.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ElectraLogDelegateTest {
    @Test
    fun playerLinesReachTheAppLogUnderThePlayerTagAtTheirLevel() {
        ErrorReporter.logger = null // an earlier test's start may have set it
        val delegate = ElectraLogDelegate()
        delegate.electraPlayerLog(ElectraPlayerLogLevel.Verbose, "Decoder", "frame 1")
        delegate.electraPlayerLog(ElectraPlayerLogLevel.Warning, "Decoder", "stall")
        delegate.electraPlayerLog(ElectraPlayerLogLevel.Error, "Decoder", "lost")
        delegate.electraPlayerLog(null, "Decoder", "dropped")

        // Only lines under this exact tag are read, so other logging in the test does not change
        // the lists.
        val logs = ShadowLog.getLogsForTag("ElectraPlayer-Decoder")
        assertEquals(listOf(Log.DEBUG, Log.WARN, Log.ERROR), logs.map { it.type })
        assertEquals(listOf("frame 1", "stall", "lost"), logs.map { it.msg })
    }
}
