/*
 * Adapts a per-account block into a suspend (CoroutineScope) -> Unit. The user-scope variant wraps
 * the block in UserScopeRepeater and passes it to app.userScopes.repeatOnScoped. The preemptive
 * variant does the same with PreemptiveUserScopeRepeater and app.preemptiveUserScopes.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import kotlinx.coroutines.CoroutineScope

internal class LaunchRepeatOnUserScopedCoroutine(
    private val app: FenrotixFeature,
    private val block: suspend (CoroutineScope, AccountId, ClipQueryProvider) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        // A new UserScopeRepeater around the same block is built on each invoke.
        app.userScopes.repeatOnScoped(UserScopeRepeater(block = block)::invoke)
    }
}

/**
 * The same for the preemptive user scopes, for launchRepeatOnPreemptiveUserScoped.
 */
internal class LaunchRepeatOnPreemptiveUserScopedCoroutine(
    private val app: FenrotixFeature,
    private val block: suspend (CoroutineScope, AccountId, ClipQueryProvider) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        app.preemptiveUserScopes.repeatOnScoped(PreemptiveUserScopeRepeater(block = block)::invoke)
    }
}
