package performance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts with monitoring off, then follows the configured flag, so monitoring stays off until a
 * configuration has arrived.
 */
internal class PerformanceMonitorEnabledFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.emit(false)
        upstream.collect(collector)
    }
}
