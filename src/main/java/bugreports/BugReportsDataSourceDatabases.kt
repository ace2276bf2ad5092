/*
 * Bundles the five repositories that the bug-report data source reads, so that a single value can
 * be handed to the scoped user-data delegate.
 */
package bugreports

import app.talvitix.ClipRepository
import app.talvitix.EulaStatusRepository
import app.talvitix.ExternalAuthRepository
import app.talvitix.PublicAccountInfoRepository
import app.talvitix.UserSettingsRepository

data class BugReportsDataSourceDatabases(
    val clipTable: ClipRepository,
    val userSettings: UserSettingsRepository,
    val eulaStatus: EulaStatusRepository,
    val publicAccountInfoDatabaseTable: PublicAccountInfoRepository,
    val externalAuthTable: ExternalAuthRepository,
)
