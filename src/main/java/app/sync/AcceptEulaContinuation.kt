package app.sync

import app.database.tables.EulaStatusDatabaseTable
import eula.EulaActionModel
import eula.EulaActionSyncer

/**
 * Exposes accept under this name; both arguments pass through in the same order.
 */
suspend fun EulaActionSyncer.acceptEulaSyncManager(
    eulaStatusDatabaseTable: EulaStatusDatabaseTable,
    eulaActionModel: EulaActionModel
): Result<EulaActionStatus, EulaActionSyncerErrors> =
    accept(
        eulaStatusDatabaseTable,
        eulaActionModel
    )
