package library

import kotlin.time.Duration

internal sealed class SyncState {

    /**
     * A sync in progress, with its start time measured since the epoch.
     */
    data class RequestSync(
        val startedAtSinceEpoch: Duration,
    ) : SyncState()
}
