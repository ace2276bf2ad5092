package performance

import app.clientconfig.FirebaseEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The monitoring flag of each configuration value.
 */
internal class PerformanceMonitorFlow(
    private val upstream: Flow<FirebaseEnabled>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it.isEnabled) }
    }
}
