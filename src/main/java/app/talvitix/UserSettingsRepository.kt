package app.talvitix

import app.clip2.UserSettingsModel
import kotlinx.coroutines.flow.Flow

interface UserSettingsRepository {

    fun saveSettings(userSettings: UserSettingsModel)

    /**
     * Emits the account's settings again each time the stored row changes.
     * Null while none is stored.
     */
    fun getForUser(accountId: String): Flow<UserSettingsModel?>
}
