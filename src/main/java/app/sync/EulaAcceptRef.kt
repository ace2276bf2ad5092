package app.sync

import app.talvitix.EulaStatusRepository
import eula.EulaActionModel
import eula.EulaActionSyncer

/**
 * Forwards both arguments, in order, to acceptEulaSyncManager, which calls accept.
 */
internal class EulaAcceptRef(private val receiver: EulaActionSyncer) :
    suspend (EulaStatusRepository, EulaActionModel) -> Unit {
    override suspend fun invoke(
        p1: EulaStatusRepository,
        p2: EulaActionModel
    ) {
        receiver.acceptEulaSyncManager(p1, p2)
    }
}
