/*
 * Adapts SetCabinedModeSyncerImpl to a suspend function. Each request goes through
 * SyncComponents.sendCabinedModeRequest, which calls setCabinedMode.
 */
package app.sync

import app.account.sync.SetCabinedModeRequest
import app.account.sync.SetCabinedModeSyncerImpl

class SetCabinedModeRef(
    private val receiver: SetCabinedModeSyncerImpl
) : suspend (SetCabinedModeRequest) -> Unit {
    override suspend fun invoke(request: SetCabinedModeRequest) {
        SyncComponents.sendCabinedModeRequest(receiver, request)
    }
}
