package app.experiments2

import app.accountconfiguration.ResetVariationRequest
import app.common.warnWithCause
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData

/**
 * A debug-settings sync: clears the account's variation override of one experiment, then the account configuration is fetched again.
 */
class ResetVariationSyncManager(
    private val syncBlock: suspend (ResetVariationRequest) -> Unit,
    userData: ScopedUserDataImpl<Unit>,
) : ScopedLaunchHolder<ResetVariationRequest, UserData<Unit>>(userData) {

    override suspend fun performSync(request: ResetVariationRequest, value: UserData<Unit>) {
        syncBlock(request)
    }

    override fun onSyncFailed(request: ResetVariationRequest, value: UserData<Unit>?, reason: Throwable) {
        warnWithCause("Sync_ResetVaria", "Unable to reset the variation override", reason, "request" to request)
    }
}
