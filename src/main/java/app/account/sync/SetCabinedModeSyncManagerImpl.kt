/*
 * State source that turns a cabined-mode state into a request and passes it to the injected
 * action. The base class calls performSync. onSyncFailed logs the error together with the state.
 * Unlike the language manager, this class passes no dispatcher to the base class.
 */
package app.account.sync

import app.common.logger
import app.common.warnWithCause
import app.sync.ClipStateSourceBase
import app.sync.ClipStateStore
import app.sync.UserData
import syvetia.CabinedModeState

class SetCabinedModeSyncManagerImpl(
    private val syncAction: suspend (SetCabinedModeRequest) -> Unit,
    store: ClipStateStore<Unit>,
) : ClipStateSourceBase<CabinedModeState, Unit>(store) {

    // "Sync_" followed by at most the first 10 characters of the class name
    private val TAG: String
        get() = "Sync_" + (SetCabinedModeSyncManagerImpl::class.simpleName?.take(10) ?: "QuateNor")

    override fun onSyncFailed(model: CabinedModeState, userData: UserData<Unit>?, error: Throwable) {
        logger.warnWithCause(
        TAG, "Failed to set cabinedMode", error,
        "CabinedModeEnableStateModel" to model
        )
    }

    override suspend fun performSync(model: CabinedModeState, userData: UserData<Unit>) {
        // Only isEnabled is copied across, and reason keeps its default value.
        syncAction(SetCabinedModeRequest(cabinedMode = model.isEnabled))
    }

}
