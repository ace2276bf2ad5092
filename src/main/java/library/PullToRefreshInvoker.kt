/*
 * Starts a pull-to-refresh: it logs under the given tag, stamps the current wall-clock time as a
 * duration since the epoch, and passes a Refresh action to onRefresh.
 */
package library

import app.common.Log
import kotlin.time.Duration.Companion.milliseconds

class PullToRefreshInvoker(
    private val tag: String,
    private val onRefresh: (PullToRefreshStateAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        Log.info(tag, "Pull to Refresh invoked")
        val startedAtSinceEpoch = System.currentTimeMillis().milliseconds
        onRefresh(PullToRefreshStateAction.Refresh(startedAtSinceEpoch))
    }
}
