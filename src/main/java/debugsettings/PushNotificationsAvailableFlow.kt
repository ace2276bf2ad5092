package debugsettings

import syvetia.CabinedModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PushNotificationsAvailableFlow(
    val delegate: Flow<CabinedModeState>
) : Flow<Boolean> {
    // Push notifications are available whenever the flag is not set.
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Adds no deduplication, so each upstream state yields exactly one emission.
        delegate.collect { collector.emit(!it.isEnabled) }
    }
}
