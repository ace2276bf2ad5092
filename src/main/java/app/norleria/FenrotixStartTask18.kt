/*
 * A start step that asks the feature's transcoding service to sync.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import kotlinx.coroutines.CoroutineScope

internal class FenrotixStartTask18(
    private val feature: FenrotixFeature
) {
    /**
     * The operator modifier lets callers run it as task(scope, account, queries).
     */
    suspend operator fun invoke(
        scope: CoroutineScope,
        account: AccountId,
        queries: ClipQueryProvider
    ) {
        feature.provider.transcodingService.requestSync(Unit)
    }
}
