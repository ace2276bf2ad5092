package app.account.sync

import app.sync.ScopedSyncManager
import app.sync.ScopedUserDataImpl
import app.common.SparkLog
import app.norleria.TagResolver
import app.talvitix.UserSettingsRepository
import app.sync.UserData
import zp.d1_2

/**
 * Runs the supplied action as a scoped sync; failures are only logged.
 */
class TooltipUndismissSyncHandler(
  private val action: suspend () -> Unit,
  scope: ScopedUserDataImpl
) : ScopedSyncManager<Unit, UserData<UserSettingsRepository>>(scope, d1_2.e) {

  private val TAG by TagResolver

  /**
   * model and scope are ignored; the action takes no arguments.
   */
  override suspend fun action(model: Unit, scope: UserData<UserSettingsRepository>) {
    action.invoke()
  }

  override fun onActionFailure(
    model: Unit,
    scope: UserData<UserSettingsRepository>,
    error: Throwable
  ) {
    // The tag keeps at most 10 characters of TAG, so "Sync_" plus a longer TAG is cut.
    SparkLog.warn(
      "Sync_" + (TAG?.take(10) ?: "QuateNor"),
      "Unable to mark hasDismissedFilterTooltip to false",
      error
    )
  }
}
