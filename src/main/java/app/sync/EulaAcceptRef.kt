package app.sync

import app.database.tables.EulaStatusDatabaseTable
import eula.EulaActionModel
import eula.EulaActionSyncer

/**
 * Forwards both arguments, in order, to acceptEulaSyncManager, which calls accept; its result is
 * returned unchanged.
 */
private class EulaAcceptRef(private val receiver: EulaActionSyncer) :
    suspend (EulaStatusDatabaseTable, EulaActionModel) -> Result<EulaActionStatus, EulaActionSyncerErrors> {
    override suspend fun invoke(
        p1: EulaStatusDatabaseTable,
        p2: EulaActionModel
    ): Result<EulaActionStatus, EulaActionSyncerErrors> {
        return receiver.acceptEulaSyncManager(p1, p2)
    }
}
