/*
 * Exposes a stream of ScopedValue pairs, each a coroutine scope with a value, and runs work inside
 * the current scope while its job is active and a value is present, falling back to a default or
 * unscoped path otherwise. stateFlow supplies the pairs over time, while stateProvider answers
 * synchronously with the current pair or null when none has arrived. The flow builders switch with
 * flatMapLatest or transformLatest, so each new pair cancels the work started for the previous
 * one.
 */
package app.sync

import app.common.warnDefault
import app.flow.Optional
import app.flow.collectPresent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * stateProvider is read at call time by map, states, scopedClickHandler and scopedLaunch, so those
 * methods see whatever pair is current when they run.
 */
class ScopedProvider<V> internal constructor(
    val initialScope: CoroutineScope,
    val stateFlow: Flow<ScopedValue<V>>,
    val stateProvider: Callback<ScopedValue<V>?>,
) : ClipStateSource<V> {

    @Suppress("UNCHECKED_CAST")
    fun <R> map(transform: (V) -> R): ScopedProvider<R> {
        return ScopedProvider(
            initialScope = initialScope,
            stateFlow = stateFlow.map { sv -> ScopedValue(sv.coroutineScope, sv.value?.let(transform) as R) },
            stateProvider = { stateProvider()?.let { sv -> ScopedValue(sv.coroutineScope, sv.value?.let(transform) as R) } }
        )
    }

    /**
     * The states, led by an ended scope with no value while none has come yet, so that work
     * takes its unscoped path (a default, say) before the first scope starts.
     */
    @Suppress("UNCHECKED_CAST")
    private val states: Flow<ScopedValue<V>>
        get() = stateFlow.onStart { if (stateProvider() == null) emit(ScopedValue(endedScope, null as V)) }

    /**
     * Each active pair gets a fresh channelFlow; when a later pair arrives, flatMapLatest cancels
     * that channel and scopedBlock with it.
     */
    override fun <T> scopedChannelFlowBuilder(
        unscopedValueFlow: Flow<T>,
        scopedBlock: suspend ProducerScope<T>.(V) -> Unit
    ): Flow<T> = states.flatMapLatest { (scope, value) ->
        if(scope.isJobActive && value != null) {
            channelFlow { scopedBlock(value) }
        } else {
            unscopedValueFlow
        }
    }

    override suspend fun repeatOnScoped(
        block: suspend CoroutineScope.(V) -> Unit
    ) {
        // Reads stateFlow without the ended-scope lead, so nothing happens until a real pair
        // arrives; pairs with an inactive job or null value map to Optional.None.
        stateFlow
            .map { (scope, value) ->
                val present: Optional<Pair<CoroutineScope, V>> =
                    if (scope.isJobActive && value != null) Optional.Some(scope to value) else Optional.None()
                present
            }
            .collectPresent { (scope, value) ->
                scope.launch { block(value) }
            }
    }

    override suspend fun <T> withScopedContext(
        unscopedValue: () -> T,
        scopedBlock: suspend CoroutineScope.(V) -> T
    ): T = runCoroutine {
        // Only the first pair is taken; later pairs do not affect a call already under way.
        val (scope, value) = stateFlow.first()
        if (scope.isJobActive && value != null) {
            try {
                withContext(scope.coroutineContext) {
                    scopedBlock(value)
                }
            } catch (e: Throwable) {
                // A cancelled target scope falls back to the unscoped value.
                if (!scope.isJobActive && e is CancellationException) {
                    unscopedValue()
                } else {
                    throw e
                }
            }
        } else {
            unscopedValue()
        }
    }

    override fun <T> produceWith(
        default: T,
        block: suspend FlowCollector<T>.(V) -> Unit
    ): Flow<T> {
        val defaultFlow = flowOf(default)
        // transformLatest cancels a running block as soon as a new pair arrives, and default is
        // emitted again whenever the current pair is inactive or empty.
        return states.transformLatest { (scope, value) ->
            if (scope.isJobActive && value != null) {
                block(value)
            } else {
                emitAll(defaultFlow)
            }
        }
    }

    override fun <T> scopedFlow(
        default: T,
        scopedBlock: suspend (V) -> Flow<T>
    ): Flow<T> = states.flatMapLatest { (scope, value) ->
        if (scope.isJobActive && value != null) {
            scopedBlock(value)
        } else {
            flowOf(default)
        }
    }

    override fun <T> Flow<T>.shareInScope(
        default: T,
        started: SharingStarted,
        replay: Int
    ): Flow<T> = states.flatMapLatest { (scope, value) ->
        if(scope.isJobActive && value != null) {
            // Sharing is started in the pair's scope, so it stops when that scope ends.
            this@shareInScope.shareIn(scope, started, replay)
        } else {
            flowOf(default)
        }
    }.shareIn(initialScope, started = SharingStarted.Eagerly, replay = 1)

    override fun scopedClickHandler(
        key: Any?,
        scopedBlock: (suspend CoroutineScope.() -> Unit)
    ): Callback<Unit> {
        // The pair is captured when the handler is built, not when it is clicked, so a later scope
        // is not picked up until a new handler is created.
        val cur = stateProvider()
        return thunkRun(key) {
            val curScope = cur?.coroutineScope
            if (cur != null && curScope != null) {
                curScope.launch(block = scopedBlock)
            } else {
                warnDefault("scopedClickHandler called with no active scope")
            }
        }
    }

    override fun scopedLaunch(block: suspend CoroutineScope.() -> Unit) {
        val sv = stateProvider()
        if(sv != null) {
            sv.coroutineScope!!.launch(block = block)
        } else {
            // With no current pair, launching waits in initialScope for the first emitted pair and
            // starts block in that pair's scope.
            initialScope.launch {
                val sv = stateFlow.first()
                sv.coroutineScope!!.launch(block = block)
            }
        }
    }
}

/** A scope that has already ended, so nothing runs in it. */
private val endedScope = CoroutineScope(Job().apply { cancel() })
