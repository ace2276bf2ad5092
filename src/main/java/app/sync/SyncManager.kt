package app.sync

import kotlinx.coroutines.flow.Flow

/**
 * Accepts sync requests and reports each one's state as it goes.
 */
interface SyncManager<T> {
    fun requestSync(request: T)

    fun observeRequests(): Flow<SyncState<T>>
}
