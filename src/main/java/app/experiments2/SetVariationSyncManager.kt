package app.experiments2

import app.accountconfiguration.SetVariationRequest
import app.common.warnWithCause
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData

/**
 * A debug-settings sync: sets the account's variation of one experiment, then the account configuration is fetched again.
 */
class SetVariationSyncManager(
    private val syncBlock: suspend (SetVariationRequest) -> Unit,
    userData: ScopedUserDataImpl<Unit>,
) : ScopedLaunchHolder<SetVariationRequest, UserData<Unit>>(userData) {

    override suspend fun performSync(request: SetVariationRequest, value: UserData<Unit>) {
        syncBlock(request)
    }

    override fun onSyncFailed(request: SetVariationRequest, value: UserData<Unit>?, reason: Throwable) {
        warnWithCause("Sync_SetVariatio", "Unable to set the variation override", reason, "request" to request)
    }
}
