/*
 * Runs syncer.markFilterTooltipDismissed as the sync step of a ScopedSyncManager given the
 * user-settings scope and Dispatchers.IO; onSyncFailed logs a warning with the cause.
 */
package app.account.sync

import app.sync.ScopedSyncManager
import app.sync.ScopedUserDataImpl
import app.common.SparkLog
import app.norleria.TagResolver
import app.talvitix.UserSettingsRepository
import app.sync.UserData
import kotlinx.coroutines.Dispatchers

class MarkFilterTooltipDismissedSyncHandler(
  private val syncer: AccountSettingsSyncerImpl,
  scope: ScopedUserDataImpl<UserSettingsRepository>
) : ScopedSyncManager<Unit, UserData<UserSettingsRepository>>(scope, Dispatchers.IO) {

  private val TAG by TagResolver

  /**
   * Neither the Unit model nor the scope is used; the syncer does the work.
   */
  override suspend fun performSync(model: Unit, scope: UserData<UserSettingsRepository>) {
    syncer.markFilterTooltipDismissed()
  }

  /**
   * The nullable scope and the model go unused; only the error is logged.
   */
  override fun onSyncFailed(
    model: Unit,
    scope: UserData<UserSettingsRepository>?,
    error: Throwable
  ) {
    // The tag keeps at most 10 characters of TAG, or "QuateNor" when null.
    SparkLog.warnWithCause(
      "Sync_" + (TAG?.take(10) ?: "QuateNor"),
      "Unable to mark filter tooltip dismissed",
      error
    )
  }
}
