/*
 * Adapts a scope-only block to a (scope, Unit) callback; the Unit value is ignored.
 */
package app.norleria

import kotlinx.coroutines.CoroutineScope

internal class RepeatOnForegroundedContinuation(
    private val block: suspend (CoroutineScope) -> Unit,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        value: Unit,
    ) {
        block(scope)
    }

}
