/*
 * Keeps account settings in step between the remote service client and a per-user local settings
 * repository reached through the delegated scope. Each operation goes through executeWith with two
 * lambdas: a fallback that throws UnScopedException, and a block that receives the scoped user
 * data, whose data field is the repository. Reading fetches the remote settings, saves them
 * locally and returns them. The setters write locally first and then call the remote client; if
 * that call fails, they save the earlier local settings again and rethrow.
 */
package app.account.sync

import app.clip2.UserSettingsModel
import app.talvitix.UserSettingsRepository
import app.common.debug
import app.common.warnWithCause
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import kotlinx.coroutines.flow.first
import fenrotix.FenrotixServiceClient
import quatenor.fenrotix.sync.UnScopedException

class AccountSettingsSyncerImpl(
  private val fenrotixServiceAccountClient: FenrotixServiceClient,
  private val scope: ScopedUserDataImpl<UserSettingsRepository>,
) : AccountSyncApi, ScopedUserSource<UserSettingsRepository> by scope {

  // "Sync_" followed by at most 10 characters of the resolved name, or "QuateNor" if none
  private val TAG: String
    get() = "Sync" + '_' + (AccountSettingsSyncerImpl::class.simpleName?.take(10) ?: "QuateNor")

  // Sync API
  override suspend fun getAccountSettings(): UserSettingsModel = executeWith({
    throw UnScopedException(
      "Cannot call AccountSettingsSyncer.getAccountSettings while UnScoped"
    )
  }) { userData ->
    val dao = userData.data

    debug(TAG, "Get account settings started")
    val result = fenrotixServiceAccountClient.fetchAccountSettings()

    debug(TAG, "Get account settings completed, will write to DB.")
    // A null userSettings gives false for both flags and a null languageId; the model is saved
    // before it is returned.
    UserSettingsModel(
      accountId = result.accountId,
      muteNewClipNotifications = result.userSettings?.muteNewClipNotifications == true,
      languageId = result.userSettings?.languageId,
      hasDismissedFilterTooltip = (result.userSettings?.hasDismissedFilterTooltip == true),
    ).also {
      dao.saveSettings(it)
    }
  }
  // ///////////////
  // Setters
  // ///////////////
  override suspend fun markFilterTooltipDismissed() {
    executeWith({
      throw UnScopedException(
        "Cannot call AccountSettingsSyncer.markFilterTooltipDismissed while UnScoped"
      )
    }) { userData ->
      val dao = userData.data
      // Reads one snapshot of the stored settings. If nothing is stored, no local write or
      // rollback happens, but the remote call still runs; if the tooltip is already dismissed, it
      // returns without any remote call.
      dao.getForUser(userData.accountId.value).first().let { settings ->
        if (settings?.hasDismissedFilterTooltip == true) return@executeWith
        debug(TAG, "Toggling hasDismissedFilterTooltip to true")
        settings?.copy(hasDismissedFilterTooltip = true)?.also {
          dao.saveSettings(it)
        }
        runCatching {
          fenrotixServiceAccountClient.setFilterTooltipDismissed(true)
        }.onFailure {
          // Roll back the local update before rethrowing
          settings?.also { dao.saveSettings(it) }
          warnWithCause(TAG, "Unable to toggle hasDismissedFilterTooltip to true", it)
          throw it
        }.getOrThrow()
      }
    }
  }

  override suspend fun toggleClipCreatedNotificationsSetting(): Boolean = executeWith({
    throw UnScopedException(
      "Cannot call AccountSettingsSyncer.toggleClipCreatedNotificationsSetting while UnScoped"
    )
  }) { userData ->
    val dao = userData.data
    // For example, stored muted=false, or no stored settings, gives willBeMuted=true; stored
    // muted=true gives false.
    dao.getForUser(userData.accountId.value).first().let { settings ->
      val isCurrentlyMuted = settings?.muteNewClipNotifications == true
      val willBeMuted = !isCurrentlyMuted
      debug(TAG, "Toggling muteClipCreatedNotificationsSetting",
        "isCurrentlyMuted" to isCurrentlyMuted,
        "willBeMuted" to willBeMuted,
      )
      settings?.copy(muteNewClipNotifications = willBeMuted)?.also {
        dao.saveSettings(it)
      }
      // On success the new muted state is returned to the caller.
      runCatching {
        fenrotixServiceAccountClient.setClipNotificationsMuted(willBeMuted)
        willBeMuted
      }.onFailure {
        // Roll back the local update before rethrowing
        settings?.also { dao.saveSettings(it) }
        warnWithCause(TAG, "Unable to update ClipCreatedNotificationsSetting", it,
          "willBeMuted" to willBeMuted,
        )
        throw it
      }.getOrThrow()
    }
  }
}
