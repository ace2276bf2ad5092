/*
 * Runs suspend calls, Ktor requests and flows again after failures, driven by a BackoffPolicy's
 * retryLimit and computeBackoff. callWithRetry calls the block in a loop, retrying
 * ResponseExceptions whose status is in the HttpStatusFilter's httpCodeRange and other exceptions
 * that a predicate accepts. logRetryAttempt logs each failure and suspends for the backoff.
 * installRetry maps the same policy onto Ktor's HttpRequestRetry plugin, and retryWith maps it
 * onto Flow.retryWhen.
 */
package app.network

import app.common.debug
import app.common.warn
import app.common.warnWithCause
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.request
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

/**
 * With the defaults, only ResponseExceptions with a status in the ServerErrorCodes range are
 * retried, because shouldRetry rejects every other exception.
 */
suspend fun <T : Any> callWithRetry(
    strategy: BackoffPolicy = ExponentialBackoff(),
    retryGroup: HttpStatusFilter = HttpStatusFilter.ServerErrorCodes(),
    shouldRetry: suspend (Throwable, Int) -> Boolean = { _, _ -> false },
    block: suspend () -> T,
): T {
    when (val retryLimit = strategy.retryLimit) {
        is RetryLimit.LimitedRetry -> {
            // maxRetry counts total calls: with maxRetry = 3 the loop runs attempts 0 and 1, then
            // the final call below makes the third. With maxRetry of 1 or less the range is empty,
            // so block runs once. Exceptions from that final call propagate unfiltered.
            for (attempt in 0..retryLimit.maxRetry - 2) {
                try {
                    return block()
                } catch (rse: ResponseException) {
                    if (retryGroup.httpCodeRange.contains(rse.response.status.value)) {
                        logRetryAttempt(strategy, attempt, rse)
                    } else {
                        throw rse
                    }
                } catch (ex: Exception) {
                    if (shouldRetry(ex, attempt)) {
                        logRetryAttempt(strategy, attempt, ex)
                    } else {
                        throw ex
                    }
                }
            }
            // last attempt
            return block()
        }

        is RetryLimit.UnlimitedRetry -> {
            // Counts up with no bound and feeds computeBackoff, so the policy alone decides how
            // the delays grow.
            var attempt = 0
            while (true) {
                try {
                    return block()
                } catch (rse: ResponseException) {
                    if (retryGroup.httpCodeRange.contains(rse.response.status.value)) {
                        logRetryAttempt(strategy, attempt, rse)
                    } else {
                        throw rse
                    }
                } catch (ex: Exception) {
                    if (shouldRetry(ex, attempt)) {
                        logRetryAttempt(strategy, attempt, ex)
                    } else {
                        throw ex
                    }
                }
                attempt++
            }
        }
    }
}

suspend fun logRetryAttempt(
    strategy: BackoffPolicy,
    attempt: Int,
    ex: Throwable,
) {
    // computeBackoff receives the zero-based attempt, while the log reports attempt + 1, so the
    // first failure logs as attempt 1.
    val nextRetryInMs = strategy.computeBackoff(attempt)
    // Only a ResponseException carries a request, so every other failure logs the URL as "N/A".
    val url = (ex as? ResponseException)?.response?.request?.url ?: "N/A"
    warnWithCause(
        "Network",
        "Failed retry attempt",
        ex,
        "attempt" to (attempt + 1),
        "retryStrategy" to strategy,
        "nextRetryInMs" to nextRetryInMs,
        "url" to url,
    )

    // Suspending here means cancelling the caller's coroutine also ends the wait.
    delay(nextRetryInMs)
}

/**
 * Returns the client produced by config with the retry plugin added, so callers must use the
 * returned client.
 */
fun HttpClient.installRetry(
    strategy: BackoffPolicy,
    retryGroup: HttpStatusFilter,
    shouldRetryOnOtherExceptions: (Throwable) -> Boolean,
): HttpClient =
    this.config {
        install(HttpRequestRetry) {
            // Ktor's maxRetries counts retries after the first request, so maxRetry = 3 allows up
            // to four requests here, against three calls in callWithRetry.
            maxRetries = when (val retryLimit = strategy.retryLimit) {
                is RetryLimit.LimitedRetry -> retryLimit.maxRetry
                is RetryLimit.UnlimitedRetry -> Int.MAX_VALUE
            }
            retryIf { httpRequest, httpResponse ->
                val shouldRetry = retryGroup.httpCodeRange.contains(httpResponse.status.value)
                shouldRetry.also {
                    if (shouldRetry) {
                        warn(
                            "Network",
                            "Will attempt to retry failed request",
                            "statusCode" to httpResponse.status.value,
                            "retryStrategy" to strategy,
                            "url" to httpRequest.url,
                        )
                    }
                }
            }
            // This handles requests that fail without a response, so the URL comes from the
            // request builder.
            retryOnExceptionIf { requestBuilder, throwable ->
                val shouldRetry = shouldRetryOnOtherExceptions(throwable)
                shouldRetry.also {
                    if (shouldRetry) {
                        warnWithCause(
                            "Network",
                            "Will attempt to retry for exception",
                            throwable,
                            "retryStrategy" to strategy,
                            "url" to requestBuilder.url.build(),
                        )
                    }
                }
            }
            delayMillis(respectRetryAfterHeader = true) { attempt ->
                strategy.computeBackoff(attempt).also { nextRetryInMs ->
                    debug(
                        "Network",
                        "Calculating next backoff",
                        "attempt" to (attempt + 1),
                        "retryStrategy" to strategy,
                        "nextRetryInMs" to nextRetryInMs,
                    )
                }
            }
        }
    }

/**
 * Accepts only the AllErrorCodes filter and never retries on thrown exceptions, so only HTTP
 * status codes trigger a retry.
 */
fun HttpClient.installRetryGroup(
    backoffPolicy: BackoffPolicy,
    retryGroup: HttpStatusFilter.AllErrorCodes,
): HttpClient =
    installRetry(
        strategy = backoffPolicy,
        retryGroup = retryGroup,
        shouldRetryOnOtherExceptions = { _ -> false },
    )

fun <T> Flow<T>.retryWith(
    strategy: BackoffPolicy,
    onRetry: suspend (Throwable, Long) -> Boolean = { _, _ -> true },
): Flow<T> = retryWhen { th, attempt ->
    val retryLimit = strategy.retryLimit
    // The log and backoff delay run before the limit check, so the last failure also waits once
    // before the flow fails. With maxRetry = 3, attempts 0 and 1 are retried and attempt 2 stops,
    // for three collections in total. onRetry is consulted only below the limit.
    logRetryAttempt(
        strategy = strategy,
        attempt = attempt.toInt(),
        ex = th,
    )
    // Limited retries stop once the last attempt is reached
    when (retryLimit) {
        is RetryLimit.LimitedRetry -> if (attempt >= retryLimit.maxRetry - 1) false else onRetry(th, attempt)
        is RetryLimit.UnlimitedRetry -> onRetry(th, attempt)
    }
}

/**
 * [callWithRetry] under this policy; [onFailure] decides, for each failed attempt, whether to try
 * again.
 */
suspend fun <T : Any> BackoffPolicy.callWithRetry(onFailure: suspend (Throwable, Int) -> Boolean, block: suspend () -> T): T =
    callWithRetry(strategy = this, shouldRetry = onFailure, block = block)
