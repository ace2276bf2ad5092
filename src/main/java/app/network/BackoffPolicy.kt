package app.network

/**
 * How often a failed call is tried again, and how long to wait before each new try.
 */
interface BackoffPolicy {
    val retryLimit: RetryLimit

    /**
     * Milliseconds to wait after the failed attempt [attempt] (counted from 0).
     */
    fun computeBackoff(attempt: Int): Long
}

sealed class RetryLimit {
    /**
     * At most [maxRetry] calls in all.
     */
    data class LimitedRetry(val maxRetry: Int) : RetryLimit()

    object UnlimitedRetry : RetryLimit()
}

/**
 * Waits 1 s after the first failure, then doubles the wait each time, up to
 * [maxBackOffIntervalInSec] seconds.
 */
data class ExponentialBackoff(
    override val retryLimit: RetryLimit = RetryLimit.UnlimitedRetry,
    val maxBackOffIntervalInSec: Int = 14,
) : BackoffPolicy {
    override fun computeBackoff(attempt: Int): Long {
        val seconds = if (attempt >= 30) Long.MAX_VALUE else 1L shl attempt.coerceAtLeast(0)
        return seconds.coerceAtMost(maxBackOffIntervalInSec.toLong()) * 1000L
    }
}

/**
 * The HTTP status codes after which a call is tried again.
 */
sealed class HttpStatusFilter(val httpCodeRange: IntRange) {
    class ServerErrorCodes : HttpStatusFilter(500..599)

    /**
     * Client and server errors; [minimumCode] above 400 leaves out the codes below it.
     */
    class AllErrorCodes(minimumCode: Int = 400) : HttpStatusFilter(maxOf(minimumCode, 400)..599)
}
