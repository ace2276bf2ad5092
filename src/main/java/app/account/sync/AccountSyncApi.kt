package app.account.sync

import app.clip2.UserSettingsModel

interface AccountSyncApi {
    suspend fun fetchAccountSettings(): UserSettingsModel
    suspend fun refreshAccount()
    /**
     * Returns the current mute flag for new-clip notifications.
     */
    suspend fun getMuteNewClipNotifications(): Boolean

}
