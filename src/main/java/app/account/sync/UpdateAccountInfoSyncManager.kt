/*
 * Pushes account info for an InstallId through the supplied UpdateAccountInfoRef on
 * Dispatchers.IO, via ClipStateSourceBase. Success logs at debug level and failure logs a warning
 * with the install id, both under one truncated tag.
 */
package app.account.sync

import app.common.debug
import app.common.logger
import app.common.warnWithCause
import app.installid.InstallId
import app.norleria.TagResolver
import app.sync.ClipStateSourceBase
import app.sync.ClipStateStore
import app.sync.UpdateAccountInfoRef
import app.sync.UserData
import app.sync.callWithDefaultRetry
import kotlinx.coroutines.Dispatchers

class UpdateAccountInfoSyncManager(
    syncFunction: UpdateAccountInfoRef,
    store: ClipStateStore<Unit>,
) : ClipStateSourceBase<InstallId, Unit>(
    store,
    Dispatchers.IO
) {
    private val TAG by TagResolver

    /**
     * Typed as a suspend function, so UpdateAccountInfoRef must be assignable to suspend
     * (InstallId) -> Unit.
     */
    private val syncFunction: suspend (InstallId) -> Unit = syncFunction

    private val logTag: String
        get() = "Sync_${TAG?.take(10) ?: "QuateNor"}"


    override fun onSyncFailed(
        model: InstallId,
        state: UserData<Unit>?,
        error: Throwable
    ) {
        logger.warnWithCause(logTag, "Unable to update account info", error, "installId" to model)
    }

    override suspend fun performSync(model: InstallId, state: UserData<Unit>) {
        updateAccountInfo(model)
    }

    /**
     * The debug line is logged only after the retried call returns without throwing.
     */
    suspend fun updateAccountInfo(installId: InstallId) {
        callWithDefaultRetry(installId) {
            syncFunction(installId)
        }
        logger.debug(logTag, "Updated account info", "installId" to installId)
    }

}
