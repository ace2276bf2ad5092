/*
 * Sends a cabined-mode request to the account service client, then records the flag in the
 * key-value settings store. ClipStateFlow is delegated to the given store. executeWith receives
 * two lambdas: one that throws UnScopedException, and a block that does the work.
 */
package app.account.sync

import app.sync.ClipStateFlow
import app.sync.ClipStateStore
import keyvalue.CoroutineKeyValueStore
import fenrotix.FenrotixServiceClient
import quatenor.fenrotix.sync.UnScopedException

class SetCabinedModeSyncerImpl(
    private val fenrotixServiceAccountClient: FenrotixServiceClient,
    private val settingsStore: CoroutineKeyValueStore,
    private val delegate: ClipStateStore<Unit>
) : SetCabinedModeSyncer, ClipStateFlow<Unit> by delegate {

    override suspend fun setCabinedMode(cabinedMode: SetCabinedModeRequest): Result<Unit> {
        return executeWith({
            throw UnScopedException("Cannot call SetCabinedModeSyncer.setCabinedMode while UnScoped")
        }) {
            runCatching {
                fenrotixServiceAccountClient.setCabinedMode(cabinedMode)
                val settingsKey = "cabinedMode"

                // Runs only after the service call returns without throwing. The flag is stored as
                // "true" or "false" under that key.
                settingsStore.setString(settingsKey, cabinedMode.cabinedMode.toString())
            }.onFailure {
                // Failures are passed on to the caller as exceptions
                throw it
            }
        }
    }
}
