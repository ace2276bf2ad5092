package app.sync

import app.network.ExponentialBackoff
import app.network.RetryLimit.UnlimitedRetry
import app.network.callWithRetry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import quatenor.fenrotix.sync.UnScopedException
import kotlin.coroutines.CoroutineContext

abstract class ScopedSyncManager<T, S>(
    private val scopedUserData: ClipStateSource<S>,
    context: CoroutineContext = Dispatchers.IO
) : SyncManager<T>, ValueFlowHolder<T> {
    private val launchCoroutineScope = CoroutineScope(context + SupervisorJob())

    /**
     * No replay, so late collectors miss earlier states. Five extra slots with DROP_OLDEST mean
     * emit never suspends, but a slow collector can lose older states.
     */
    protected val requestChannel: MutableSharedFlow<SyncState<T>> =
        MutableSharedFlow(
            extraBufferCapacity = 5,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /** The state of each request as it is reported; the screens hand requests in through [emit]. */
    override val stateFlow: SharedFlow<*> = requestChannel.asSharedFlow()

    override fun emit(value: T) = requestSync(value)

    /** The state of each request, as [observeRequests] gives it. */
    fun statusFlow(): Flow<SyncState<T>> = observeRequests()

    /** Starts a sync of [request], as [requestSync] does. */
    fun start(request: T) = requestSync(request)

    /** The state of each request, as [observeRequests] gives it. */
    val results: Flow<SyncState<T>>
        get() = observeRequests()

    override fun requestSync(request: T) {
        launchCoroutineScope.launch {
            requestChannel.emit(SyncState.Pending(request = request))
            scopedUserData.executeWith(
                {
                    // Called without a suspend context when no scope is active
                    val unScopedException =
                        UnScopedException("No Active Scope")
                    // tryEmit works here without suspending, and with DROP_OLDEST it never fails.
                    requestChannel.tryEmit(
                        SyncState.Failure(
                            request,
                            unScopedException
                        )
                    )
                    onSyncFailed(request, null, unScopedException)
                }
            ) {
                runCatching { performSync(request, it) }
                    .onSuccess { requestChannel.emit(SyncState.Success(request)) }.onFailure { e ->
                        if (e is CancellationException) throw e
                        requestChannel.emit(SyncState.Failure(request, Exception(e.message)))
                        onSyncFailed(request, it, e)
                    }
            }
        }
    }

    protected abstract fun onSyncFailed(request: T, value: S?, reason: Throwable)
    protected abstract suspend fun performSync(request: T, value: S)

    override fun observeRequests() = requestChannel.asSharedFlow()

    companion object {
        // This sits in the companion as an extension so subclasses can call it on themselves while
        // using the private retry helper.
        suspend fun <T, S, U : Any> ScopedSyncManager<T, S>.callWithDefaultRetry(
            request: T,
            call: suspend () -> U
        ) =
            callWithUnlimitedRetry(request, RetryUnlimitedCoroutine(), call)
    }

    protected suspend fun <U : Any> callWithUnlimitedRetry(
        request: T,
        onRetry: suspend (Throwable, Int) -> Unit,
        call: suspend () -> U
    ): U {
        val retryStrategy = ExponentialBackoff(UnlimitedRetry, 14)
        // Every failed attempt is reported as a failure and then retried
        return callWithRetry(retryStrategy, shouldRetry = { e, attempt ->
            requestChannel.emit(SyncState.Failure(request, e))
            onRetry(e, attempt)
            true
        }, block = call)
    }
}

/**
 * Runs [action] for [args] on behalf of [scoped], retrying without limit; each failed attempt is
 * reported as a failure of the request.
 */
suspend fun <T, S, U : Any> callWithDefaultRetry(scoped: ScopedSyncManager<T, S>, args: T, action: suspend () -> U): U =
    with(ScopedSyncManager) { scoped.callWithDefaultRetry(args, action) }
