/*
 * Models pull-to-refresh actions; Refresh records its start time as a Duration since the epoch.
 */
package library

import kotlin.time.Duration

sealed class PullToRefreshStateAction {

    data class Refresh(
        val startedAtSinceEpoch: Duration,
    ) : PullToRefreshStateAction()
}
