/*
 * Runs a per-account block inside app.runInScope. The account id is reduced to its string value
 * and stored, together with the queries, in an inner callable. When runInScope calls it, the
 * callable builds an AccountId from that string and calls the block.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import kotlinx.coroutines.CoroutineScope

internal class PreemptiveUserScopeRepeatContinuation(
    private val app: FenrotixFeature,
    private val block: suspend (CoroutineScope, AccountId, ClipQueryProvider) -> Unit,
) {
    private class PreemptiveUserScopeInnerContinuation(
        private val scope: suspend (CoroutineScope, AccountId, ClipQueryProvider) -> Unit,
        private val scopeId: String,
        private val queries: ClipQueryProvider,
    ) {
        suspend operator fun invoke(
            scope: CoroutineScope,
        ) {
            // The block receives a new AccountId built from the stored string, not the instance
            // that was passed to the outer invoke.
            val accountId = AccountId(scopeId)
            this.scope.invoke(scope, accountId, queries)
        }
    }

    suspend operator fun invoke(
        scope: CoroutineScope,
        accountId: AccountId,
        queries: ClipQueryProvider,
    ) {
        val scopeId = accountId.value
        val innerCaller = PreemptiveUserScopeInnerContinuation(block, scopeId, queries)
        // The block runs with whatever scope runInScope passes to innerCaller.
        app.runInScope(innerCaller::invoke)
    }
}
