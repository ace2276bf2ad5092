package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.isActive

/**
 * A source of a value that is valid only inside a scope (a signed-in user, an account, the
 * database): work given to it runs in the active scope with the current value, or takes the
 * unscoped path when no scope is active.
 */
interface ClipStateSource<out V> {
    fun <T> scopedChannelFlowBuilder(
        unscopedValueFlow: Flow<T>,
        scopedBlock: suspend ProducerScope<T>.(V) -> Unit
    ): Flow<T>

    suspend fun repeatOnScoped(block: suspend CoroutineScope.(V) -> Unit)

    suspend fun <T> withScopedContext(
        unscopedValue: () -> T,
        scopedBlock: suspend CoroutineScope.(V) -> T
    ): T

    fun <T> produceWith(default: T, block: suspend FlowCollector<T>.(V) -> Unit): Flow<T>

    fun <T> scopedFlow(default: T, scopedBlock: suspend (V) -> Flow<T>): Flow<T>

    fun <T> Flow<T>.shareInScope(default: T, started: SharingStarted, replay: Int): Flow<T>

    fun scopedClickHandler(key: Any?, scopedBlock: (suspend CoroutineScope.() -> Unit)): Callback<Unit>

    fun scopedLaunch(block: suspend CoroutineScope.() -> Unit)

    /**
     * Runs [scopedBlock] in the active scope with its value, or returns [unscopedValue] when none
     * is active.
     */
    suspend fun <T> executeWith(unscopedValue: () -> T, scopedBlock: suspend CoroutineScope.(V) -> T): T =
        withScopedContext(unscopedValue, scopedBlock)

    /**
     * Emits what [scopedBlock] sends while a scope is active, and [unscopedValueFlow] otherwise.
     */
    fun <T> transformFlow(unscopedValueFlow: Flow<T>, scopedBlock: suspend ProducerScope<T>.(V) -> Unit): Flow<T> =
        scopedChannelFlowBuilder(unscopedValueFlow, scopedBlock)

    suspend fun <T> runCoroutine(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    fun thunkRun(key: Any?, block: () -> Unit): Callback<Unit> = Callback(block)

    val CoroutineScope.isJobActive: Boolean
        get() = isActive
}
