/*
 * When invoked, starts the repository's bulk-deletion sync manager with a request that holds the
 * clip ids given at construction.
 */
package app.debug.settings

import app.clip.sync.BulkDeletionRequest
import debugsettings.DebugSettingsFeatureImpl
import app.sync.ClipId

internal class OriginClipIdsAction(
    private val originClipIds: List<ClipId>,
    private val repository: DebugSettingsFeatureImpl,
) : () -> Unit {
    override fun invoke() {
        repository.bulkDeletionSyncManager.start(request = BulkDeletionRequest(originClipIds))
    }
}
