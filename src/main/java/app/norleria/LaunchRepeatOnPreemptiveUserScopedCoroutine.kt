/*
 * Collects preemptiveUserScopes through a PreemptiveUserScopeRepeater that gets the block
 * directly, whereas the foregrounded variant wraps it first.
 */
package app.norleria

import kotlinx.coroutines.CoroutineScope
import app.auth.AccountId
import app.clip2.ClipQueryProvider

suspend fun FenrotixFeature.launchRepeatOnPreemptiveUserScoped(
    block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) {
    preemptiveUserScopes.collect(
        PreemptiveUserScopeRepeater(
            null,
            block,
        )
    )
}
