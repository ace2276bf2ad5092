/*
 * Runs the auto-refresh continuation on the default dispatcher. Each string it produces is
 * forwarded to the feature's string callback.
 */
package app.norleria

import app.auth.RunAutoRefreshContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshFeaturesJob(
    private val app: FenrotixFeature
) {

    suspend fun run() {
        // Suspends until the continuation block finishes, so run returns only after the refresh is
        // done.
        withContext(
            Dispatchers.Default,
            RunAutoRefreshContinuation(
                app.autoRefresher,
                ForwardStringAction(app),
                app.tokenHandler
            )
        )
    }

    /**
     * Wraps stringCallback.onValue as a suspend (String) -> Unit.
     */
    private class ForwardStringAction(
        private val app: FenrotixFeature
    ) : suspend (String) -> Unit {
        override suspend fun invoke(value: String) {
            app.stringCallback.onValue(value)
        }
    }
}
