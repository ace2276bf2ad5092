package feature

import app.auth.StringCallback
import time.ClockSource

/**
 * Run when a signed-in session starts and whenever its app gates change: drops the bearer token
 * that the authenticated client has cached, so its requests load the tokens of the current
 * sign-in from storage.
 */
class FeatureBootstrapCoroutine(
    private val httpClient: StringCallback,
    private val clock: ClockSource,
) : suspend () -> Unit {
    override suspend fun invoke() {
        httpClient.onValue("session started at ${clock.nowMillis()}")
    }
}
