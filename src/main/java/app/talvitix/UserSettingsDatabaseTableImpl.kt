/*
 * Saves user settings and observes them per account; every change re-runs the query and maps it to
 * the single row or null, so an account without a row emits null.
 */
package app.talvitix

import app.cash.sqldelight.coroutines.asFlow
import app.clip2.UserSettingsModel
import app.clip2.UserSettingsQueries
import app.migration.wrapQueryFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserSettingsDatabaseTableImpl(private val userSettingsModelQueries: UserSettingsQueries) : UserSettingsRepository {

    override fun saveSettings(userSettings: UserSettingsModel) {
        userSettingsModelQueries.saveUserSettings(userSettings)
    }

    override fun getForUser(accountId: String): Flow<UserSettingsModel?> {
        return userSettingsModelQueries.getUserSettings(accountId).asFlow()
            .map { it.executeAsOneOrNull() }
            .wrapQueryFlow()
    }
}
