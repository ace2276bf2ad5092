package app.talvitix

import app.cash.sqldelight.coroutines.asFlow
import app.clip2.EulaStatus
import app.clip2.EulaStatusQueries
import app.migration.wrapQueryFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EulaStatusDatabaseTableImpl(private val eulaStatusQueries: EulaStatusQueries) : EulaStatusRepository {
    override fun getEulaStatus(accountId: String): Flow<EulaStatus> {
        // executeAsOne throws when the account has no row or more than one. After
        // deleteEulaStatus, an active collector's flow fails rather than emitting.
        return eulaStatusQueries.getEulaStatus(accountId).asFlow().map {
            it.executeAsOne()
        }.wrapQueryFlow()
    }

    override fun saveEulaStatus(eulaStatus: EulaStatus) {
        eulaStatusQueries.addEulaStatus(eulaStatus)
    }

    override fun deleteEulaStatus(accountId: String) {
        eulaStatusQueries.deleteEulaStatus(accountId)
    }
}
