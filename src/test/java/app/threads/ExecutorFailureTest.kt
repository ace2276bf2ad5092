/*
 * Checks that an OutOfMemoryError thrown inside a BackgroundExecutor task is contained: the future
 * completes, the same executor still runs a later task, and the IBG-Core log tag gets both an
 * error line carrying the message and a non-fatal OOM line.
 */
package app.threads

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ExecutorFailureTest {
    @Test
    fun aTaskThatRunsOutOfMemoryIsLoggedAndReportedAndTheExecutorGoesOn() {
        // get must return normally within 5 s; an error passed out through the future would fail
        // the test here.
        BackgroundExecutor.submit { throw OutOfMemoryError("no room") }.get(5, TimeUnit.SECONDS)
        assertEquals("after", BackgroundExecutor.getInstance().executor.submit<String> { "after" }.get(5, TimeUnit.SECONDS))

        val lines = ShadowLog.getLogsForTag("IBG-Core").map { it.msg }
        assertTrue(lines.toString(), lines.any { it.startsWith("Error in Single Thread Executor(") && it.contains("no room") })
        assertTrue(lines.toString(), lines.any { it.startsWith("non-fatal(0): OOM in Single Thread Executor(") })
    }
}
