/*
 * Runs block in the caller's own coroutine, with scope as its receiver, and launches no new
 * coroutine.
 */
package app.norleria

import kotlinx.coroutines.CoroutineScope

internal suspend fun launchOnceCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    scope.block()
}
