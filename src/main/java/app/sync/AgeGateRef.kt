package app.sync

import app.clip2.DatabaseProvider2
import app.talvitix.AgeGatingRepository

/**
 * Selects the age gating store from the database scope.
 */
internal object AgeGateRef : (DatabaseProvider2) -> AgeGatingRepository {
    override fun invoke(databaseProvider: DatabaseProvider2): AgeGatingRepository = databaseProvider.database
}
