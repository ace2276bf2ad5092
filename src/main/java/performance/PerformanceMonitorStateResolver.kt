package performance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Applies each monitoring flag to [monitor] and passes on the state it is now in.
 */
internal class PerformanceMonitorStateResolver(
    private val monitor: PerformanceMonitor,
) : suspend (Boolean) -> Flow<Boolean> {
    override suspend fun invoke(enabled: Boolean): Flow<Boolean> {
        monitor.setEnabled(enabled)
        return flowOf(monitor.isEnabled)
    }
}
