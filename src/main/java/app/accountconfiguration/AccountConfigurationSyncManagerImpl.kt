/*
 * Runs the account configuration sync as a scoped launch on Dispatchers.IO. performSync invokes
 * the supplied suspend block under callWithDefaultRetry, and onSyncFailed logs a warning with the
 * error when a sync fails.
 */
package app.accountconfiguration

import app.common.warnWithCause
import app.norleria.TagResolver
import app.sync.AccountConfigurationRef
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import app.sync.callWithDefaultRetry
import kotlinx.coroutines.Dispatchers

internal class AccountConfigurationSyncManagerImpl(
  syncBlock: AccountConfigurationRef,
  userData: ScopedUserDataImpl<Unit>,
) : ScopedLaunchHolder<Unit, UserData<Unit>>(
  userData,
  Dispatchers.IO,
) {
  private val syncBlock: suspend () -> Unit = syncBlock

  private val TAG by TagResolver

  override fun onSyncFailed(
    model: Unit,
    userData: UserData<Unit>?,
    error: Throwable,
  ) {
    warnWithCause(
      tag = "Sync_${TAG?.take(10) ?: "QuateNor"}",
      description = "Failed to sync account configuration",
      error = error,
    )
  }

  override suspend fun performSync(
    model: Unit,
    userData: UserData<Unit>,
  ) {
    callWithDefaultRetry(this, model) {
      syncBlock()
    }
  }
}
