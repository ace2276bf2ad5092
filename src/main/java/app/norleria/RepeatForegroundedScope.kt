/*
 * Runs a per-user block through feature.runInScope, which supplies the receiver scope. The block
 * gets that scope along with the account id and query provider.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import kotlinx.coroutines.CoroutineScope

class RepeatForegroundedScope(
    private val feature: FenrotixFeature,
    private val block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
        accountId: AccountId,
        session: ClipQueryProvider,
    ) {
        feature.runInScope {
            // Here this is the receiver scope that runInScope's lambda provides.
            block.invoke(this, accountId, session)
        }
    }
}
