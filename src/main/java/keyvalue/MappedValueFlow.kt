package keyvalue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of one key of a [CoroutineKeyValueStore] as strings: an absent value is read as the
 * empty string, so a reader always gets a first value.
 */
class MappedValueFlow(private val upstream: Flow<String?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { collector.emit(it.orEmpty()) }
    }
}
