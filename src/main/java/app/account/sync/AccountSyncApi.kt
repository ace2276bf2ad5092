package app.account.sync

import app.clip2.UserSettingsModel

interface AccountSyncApi {
    suspend fun getAccountSettings(): UserSettingsModel
    suspend fun markFilterTooltipDismissed()
    /**
     * Toggles the mute flag for new-clip notifications and returns the new value.
     */
    suspend fun toggleClipCreatedNotificationsSetting(): Boolean

}
