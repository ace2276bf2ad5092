/*
 * Represents refresh status as idle, refreshing or pull-to-refresh, the last carrying its start
 * time as a duration.
 */
package app.clip.sync

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

sealed class RefreshState {
    internal object Idle : RefreshState()
    internal object Refreshing : RefreshState()
    data class PullToRefresh(val startedAtSinceEpoch: Duration) : RefreshState() {
        companion object {
            val Timeout = 2.seconds
        }
    }
}
