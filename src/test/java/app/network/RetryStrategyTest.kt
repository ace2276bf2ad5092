/*
 * Tests callWithRetry with an ExponentialBackoff policy, and that policy's computeBackoff on its
 * own. A LimitedRetry(3) policy allows three calls in all. Failures are retried only when
 * shouldRetry returns true; without it an IOException fails at the first call.
 */
package app.network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class RetryStrategyTest {
    /**
     * A maximum of 0 s caps every wait between attempts at zero, so the retries run without delay.
     */
    private val threeCalls = ExponentialBackoff(RetryLimit.LimitedRetry(3), maxBackOffIntervalInSec = 0)

    @Test
    fun retriesOptedInFailuresUpToTheLimit() {
        var calls = 0
        val result = runBlocking {
            callWithRetry(threeCalls, shouldRetry = { _, _ -> true }) {
                calls++
                if (calls < 3) throw IOException("offline") else "ok"
            }
        }
        assertEquals("ok", result)
        assertEquals(3, calls)

        calls = 0
        assertThrows(IOException::class.java) {
            runBlocking { callWithRetry(threeCalls, shouldRetry = { _, _ -> true }) { calls++; throw IOException("offline") } }
        }
        assertEquals(3, calls)

        calls = 0
        assertThrows(IOException::class.java) {
            runBlocking { callWithRetry<String>(threeCalls) { calls++; throw IOException("offline") } }
        }
        // With no shouldRetry given, the first failure is thrown and the block is not called
        // again.
        assertEquals(1, calls)
    }

    @Test
    fun backoffDoublesUpToItsMaximum() {
        val policy = ExponentialBackoff(RetryLimit.UnlimitedRetry, 14)
        // Attempt n waits 1000 × 2^n ms, capped at 14 s: 0 gives 1000, 1 gives 2000 and 3 gives
        // 8000, while 4 would give 16000 and is capped to 14000, as is 40.
        assertEquals(listOf(1000L, 2000L, 8000L, 14000L, 14000L), listOf(0, 1, 3, 4, 40).map(policy::computeBackoff))
    }
}
