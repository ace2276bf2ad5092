package app.norleria

import kotlinx.coroutines.CoroutineScope
import app.auth.AccountId
import app.clip2.ClipQueryProvider

suspend fun FenrotixFeature.launchRepeatOnForegroundedPreemptiveUserScope(
    block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) {
    // Suspends the caller for as long as preemptiveUserScopes is being collected.
    preemptiveUserScopes.repeatOnScoped(
        PreemptiveUserScopeRepeater(
            PreemptiveUserScopeRepeatContinuation(this, block)::invoke,
        )::invoke
    )
}

/**
 * Runs the block in every preemptive user scope while the app is in the foreground, for
 * launchRepeatPreemptiveUserScope.
 */
internal class LaunchRepeatPreemptiveUserScopeCoroutine(
    private val app: FenrotixFeature,
    private val block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.launchRepeatOnForegroundedPreemptiveUserScope(block)
    }
}
