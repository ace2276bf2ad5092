/*
 * Lets callers accept the EULA through the syncer's accept and returns its Result unchanged.
 */
package app.sync

import app.talvitix.EulaStatusRepository
import eula.EulaActionModel
import eula.EulaActionSyncer

/**
 * kotlin.Result is written out in full because app.sync declares its own Result.
 */
suspend fun EulaActionSyncer.acceptEulaSyncManager(
    eulaStatusDatabaseTable: EulaStatusRepository,
    eulaActionModel: EulaActionModel
): kotlin.Result<Unit> =
    accept(
        eulaStatusDatabaseTable,
        eulaActionModel
    )
