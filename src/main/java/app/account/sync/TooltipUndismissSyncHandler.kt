/*
 * Wraps a caller-supplied suspend action as the sync step of a ScopedSyncManager on
 * Dispatchers.IO, logging a warning from onSyncFailed.
 */
package app.account.sync

import app.sync.ScopedSyncManager
import app.sync.ScopedUserDataImpl
import app.common.SparkLog
import app.norleria.TagResolver
import app.talvitix.UserSettingsRepository
import app.sync.UserData
import kotlinx.coroutines.Dispatchers

class TooltipUndismissSyncHandler(
  private val action: suspend () -> Unit,
  scope: ScopedUserDataImpl<UserSettingsRepository>
) : ScopedSyncManager<Unit, UserData<UserSettingsRepository>>(scope, Dispatchers.IO) {

  private val TAG by TagResolver

  override suspend fun performSync(model: Unit, scope: UserData<UserSettingsRepository>) {
    // The action receives neither model nor scope, so it must capture whatever it needs.
    action.invoke()
  }

  /**
   * Only the error is logged; model and scope are ignored.
   */
  override fun onSyncFailed(
    model: Unit,
    scope: UserData<UserSettingsRepository>?,
    error: Throwable
  ) {
    SparkLog.warnWithCause(
      "Sync_" + (TAG?.take(10) ?: "QuateNor"),
      "Unable to mark hasDismissedFilterTooltip to false",
      error
    )
  }
}
