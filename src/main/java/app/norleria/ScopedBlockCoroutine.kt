package app.norleria

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import quatenor.utils.ActiveState

/**
 * runInScope's action: runs the block while the app is in the foreground. collectLatest cancels
 * the run when the app goes to the background, and the next foreground starts it again.
 */
internal class ScopedBlockCoroutine(
    private val block: suspend CoroutineScope.() -> Unit,
) : suspend (ActiveState<Unit>) -> Unit {
    override suspend fun invoke(state: ActiveState<Unit>) {
        if (state is ActiveState.Active) {
            coroutineScope { block() }
        }
    }
}

/** The foreground state runInScope follows. */
internal typealias ForegroundStateFlow = ForegroundedFlow
