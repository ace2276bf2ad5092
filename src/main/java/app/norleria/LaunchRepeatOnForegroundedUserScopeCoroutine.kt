/*
 * Collects userScopes through a UserScopeRepeater, which wraps the block in a
 * RepeatForegroundedScope bound to this feature, and suspends while the collection runs.
 */
package app.norleria

import kotlinx.coroutines.CoroutineScope
import app.auth.AccountId
import app.clip2.ClipQueryProvider

suspend fun FenrotixFeature.launchRepeatOnForegroundedUserScope(
    block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) {
    userScopes.collect(
        UserScopeRepeater(
            null,
            RepeatForegroundedScope(this, block, null),
        )
    )
}
