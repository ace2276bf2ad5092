/*
 * Requests an account settings sync on each call. The scope, account and queries parameters match
 * the per-account block type used by the repeat adapters.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import kotlinx.coroutines.CoroutineScope

internal class TriggerSignalContinuation(private val app: FenrotixFeature) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        accountId: AccountId,
        queries: ClipQueryProvider,
    ) {
        app.syncComponents.accountSettingsSync.requestSync(Unit)
    }
}
