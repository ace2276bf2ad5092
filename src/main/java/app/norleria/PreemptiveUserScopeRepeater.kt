/*
 * Starts the block in a new child coroutine of the supplied scope for one user, passing that
 * user's account id and query provider. invoke returns without waiting for the block to finish.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import app.sync.UserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreemptiveUserScopeRepeater(
    private val block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope, userData: UserData<ClipQueryProvider>) {
        scope.launch {
            block(userData.accountId, userData.data)
        }
    }
}
