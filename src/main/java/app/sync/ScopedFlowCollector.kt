package app.sync

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [transformer] for a fixed [value], with the collecting [FlowCollector] as receiver.
 *
 * @param value The value handed to [transformer].
 * @param transformer Emits the values for [value] to the given [FlowCollector].
 */
class ScopedFlowCollector<T, R>(
    private val value: T,
    private val transformer: suspend FlowCollector<R>.(T) -> Unit,
) : suspend (FlowCollector<R>) -> Unit {

    /**
     * The flow builder is cold, so every collection runs transformer again for the same fixed
     * value.
     */
    override suspend fun invoke(collector: FlowCollector<R>) {
        collector.transformer(value)
    }
}
