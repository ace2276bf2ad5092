package app.sync

import app.talvitix.EulaStatusRepository
import eula.EulaActionModel
import eula.EulaActionSyncer

/**
 * Routed through SyncComponents.runSyncCycle, which declines the EULA with the receiver.
 */
internal class DeclineEulaActionRef(private val receiver: EulaActionSyncer) :
    suspend (EulaStatusRepository, EulaActionModel) -> Unit {
    override suspend fun invoke(p1: EulaStatusRepository, p2: EulaActionModel) {
        SyncComponents.runSyncCycle(receiver, p1, p2)
    }
}
