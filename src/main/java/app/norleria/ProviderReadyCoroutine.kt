/*
 * Requests a client configuration sync, with Unit as its argument, on every invocation; the scope,
 * account and query provider are not read.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import kotlinx.coroutines.CoroutineScope

class ProviderReadyCoroutine(
    private val application: FenrotixFeature,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
        accountId: AccountId,
        session: ClipQueryProvider,
    ) {
        application.syncComponents.clientConfigSyncWorker.requestSync(Unit)
    }
}
