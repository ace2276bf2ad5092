package app.talvitix

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.clip2.EulaStatus
import app.clip2.EulaStatusQueries
import app.migration.wrapQueryFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EulaStatusDatabaseTableImpl(private val eulaStatusQueries: EulaStatusQueries) : EulaStatusRepository {
    override fun getEulaStatus(accountId: String): Flow<EulaStatus?> {
        // Null while the account has no row (a first sign-in, or after deleteEulaStatus), as the
        // app state and the bug report's diagnostics read it.
        return eulaStatusQueries.getEulaStatus(accountId).asFlow().map {
            it.executeAsOneOrNull()
        }.wrapQueryFlow()
    }

    /**
     * The account's EULA status, null while the account has no row.
     */
    fun getEulaStatusFlow(accountId: String): Flow<EulaStatus?> =
        eulaStatusQueries.getEulaStatus(accountId).asFlow().mapToOneOrNull(Dispatchers.IO).wrapQueryFlow()

    override fun saveEulaStatus(eulaStatus: EulaStatus) {
        eulaStatusQueries.addEulaStatus(eulaStatus)
    }

    override fun deleteEulaStatus(accountId: String) {
        eulaStatusQueries.deleteEulaStatus(accountId)
    }
}
