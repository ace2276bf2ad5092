/*
 * Models sync intents; RequestSync wraps a single paginated clips sync request.
 */
package library

import app.clip.sync.PaginatedClipsSyncRequest

sealed class SyncIntent {

    data class RequestSync(
        val request: PaginatedClipsSyncRequest
    ) : SyncIntent()
}
