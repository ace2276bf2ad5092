package performance

import analytics.AnalyticsEventQueue
import app.clientconfig.FirebaseEnabled
import kotlinx.coroutines.flow.Flow

/**
 * Performance monitoring of the app: it runs only while the client configuration
 * ([configuration]) enables it. [metrics] holds the app's timed metrics.
 */
internal class PerformanceMonitor(
    val configuration: Flow<FirebaseEnabled>,
    val metrics: AnalyticsEventQueue,
) {
    /**
     * Whether monitoring is on now; false until the configuration has been applied.
     */
    @Volatile
    var isEnabled: Boolean = false
        private set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
