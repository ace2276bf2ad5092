package app.norleria

import kotlinx.coroutines.CoroutineScope
import app.auth.AccountId
import app.clip2.ClipQueryProvider

suspend fun FenrotixFeature.launchRepeatOnForegroundedPreemptiveUserScope(
    block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) {
    // Suspends the caller for as long as preemptiveUserScopes is being collected.
    preemptiveUserScopes.collect(
        PreemptiveUserScopeRepeater(
            null,
            PreemptiveUserScopeRepeatContinuation(this, block, null),
        )
    )
}
