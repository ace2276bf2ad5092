/*
 * Waits for the first install id the provider's flow emits and hands it to the account-info sync
 * manager, logging and dropping any failure.
 */
package app.norleria

import app.common.logger
import app.common.warnWithCause
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first

object AccountSyncTask {
    suspend fun run(container: FenrotixApplication) {
        try {
            val syncManager = container.syncComponents.updateAccountInfoSyncManager
            val userCollector = container.installIdProvider.installIdFlow

            // Sync the account with the first value the account flow delivers
            syncManager.requestSync(userCollector.first())
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; every other exception
            // is only logged.
            if (e is CancellationException) throw e
            logger.warnWithCause(container.TAG, "Unable to sync account", e)
        }
    }
}
