/*
 * Builds, per request, a flow of Result states from a ClipStateSource; subclasses supply the sync
 * work and the failure handling.
 */
package app.sync

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import quatenor.fenrotix.sync.UnScopedException

abstract class ScopedSyncManagerWithResult<T, R, S>(
    private val source: ClipStateSource<S>,
    private val context: CoroutineContext
) : FlowFactory<T, R> {

    override fun createFlow(request: T): Flow<Result<T, R>> =
        source.transformFlow(flow {
            // This flow, handed to transformFlow beside the block, emits Pending and then a "No
            // Active Scope" failure.
            emit(Result.Pending(request, null))
            emit(
                Result.Failure(
                    request,
                    UnScopedException("No Active Scope")
                )
            )
        }) { value ->
            send(Result.Pending(request, null))
            // Each Float that performSync reports becomes another Pending carrying that progress.
            runCatching { performSync(request, value) { progress -> send(Result.Pending(request, progress)) } }
                .onSuccess { result -> send(Result.Success(request, result)) }
                .onFailure { t ->
                if (t is CancellationException) throw t
                // Cancellation was rethrown just before; any other error is rewrapped as an
                // Exception keeping only its message.
                send(Result.Failure(request, Exception(t.message)))
                // Runs after the Failure is sent, with the original throwable.
                onSyncFailed(request, value, t)
            }
        }

    protected abstract fun onSyncFailed(request: T, value: S, reason: Throwable)
    protected abstract suspend fun performSync(request: T, value: S, onProgress: suspend (Float) -> Unit): R
}
