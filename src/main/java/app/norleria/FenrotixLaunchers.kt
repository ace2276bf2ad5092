/*
 * Extension functions that start a block in a feature's coroutines. runInScope suspends its
 * caller, and the launch functions start one coroutine in the feature's coroutineScope and return
 * at once. Each launch function ties the block to a different condition: once, foreground state,
 * or user scopes.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import app.flow.CollectLatestCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import quatenor.utils.RepeatOnActiveScopeLambda

suspend fun FenrotixFeature.runInScope(block: suspend CoroutineScope.() -> Unit) {
    // distinctUntilChanged drops consecutive equal lifecycle states, so a repeated identical state
    // is not passed on.
    val states = ForegroundStateFlow(lifecycleMonitor.state.distinctUntilChanged())
    val action = ScopedBlockCoroutine(block)
    // coroutineScope suspends until the collection and every child it starts finish, and a failure
    // inside propagates to the caller.
    kotlinx.coroutines.coroutineScope(CollectLatestCoroutine(null, action, states))
}

fun FenrotixFeature.launchTask(block: suspend CoroutineScope.() -> Unit) {
    coroutineScope.launch { launchOnceCoroutine(this, block) }
}

fun FenrotixFeature.launchRepeatOnForegrounded(block: suspend CoroutineScope.() -> Unit) {
    // Unlike runInScope, this passes lifecycle states on without removing repeats.
    coroutineScope.launch { RepeatOnActiveScopeLambda(ForegroundStateFlow(lifecycleMonitor.state), RepeatOnForegroundedContinuation(block)::invoke).invoke(this) }
}

fun FenrotixFeature.launchRepeatPreemptiveUserScope(
    block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) {
    coroutineScope.launch(block = LaunchRepeatPreemptiveUserScopeCoroutine(this, block))
}

fun FenrotixFeature.launchRepeatOnForegroundedUserScope(
    block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) {
    coroutineScope.launch { userScopes.repeatOnScoped(UserScopeRepeater(RepeatForegroundedScope(this@launchRepeatOnForegroundedUserScope, block)::invoke)::invoke) }
}

fun FenrotixFeature.launchRepeatOnPreemptiveUserScoped(
    block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) {
    coroutineScope.launch(block = LaunchRepeatOnPreemptiveUserScopedCoroutine(this, block))
}

fun FenrotixFeature.launchRepeatOnUserScoped(
    block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit,
) {
    coroutineScope.launch(block = LaunchRepeatOnUserScopedCoroutine(this, block))
}
