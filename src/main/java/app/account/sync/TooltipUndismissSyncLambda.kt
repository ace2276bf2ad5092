/*
 * Clears the local hasDismissedFilterTooltip flag for the user, then tells the server, restoring
 * the old local settings if the server call throws.
 */
package app.account.sync

import app.common.SparkLog
import app.clip2.UserSettingsModel
import app.talvitix.UserSettingsRepository
import app.sync.UserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class TooltipUndismissSyncLambda(private val syncer: DebugAccountSettingsSyncer) :
  suspend (CoroutineScope, UserData<UserSettingsRepository>) -> Unit {

  @Suppress("TooGenericExceptionCaught")
  override suspend fun invoke(scope: CoroutineScope, userData: UserData<UserSettingsRepository>) {
    val accountId = userData.accountId
    val repository = userData.data

    // Reads only the first emission of the user's settings flow; it may be null.
    val existingSettings = repository.getForUser(accountId.value).first()

    // Returns early when no settings exist or the flag is already false, skipping the server call.
    if (existingSettings == null || !existingSettings.hasDismissedFilterTooltip) return

    // Copies the other fields unchanged.
    val newModel =
      UserSettingsModel(
        accountId = accountId.value,
        muteNewClipNotifications = existingSettings.muteNewClipNotifications,
        languageId = existingSettings.languageId,
        hasDismissedFilterTooltip = false
      )

    repository.saveSettings(newModel)

    try {
      syncer.fenrotixServiceAccountClient.setFilterTooltipDismissed(dismissed = false)
    } catch (e: Throwable) {
      // roll back the local change when the server update fails
      repository.saveSettings(existingSettings)

      SparkLog.warnWithCause(
        "Sync_" + (syncer.TAG?.take(10) ?: "QuateNor"),
        "Unable to toggle hasDismissedFilterTooltip to false",
        e
      )

      // Rethrows after rollback and logging so the caller still sees the failure.
      throw e
    }
  }
}
