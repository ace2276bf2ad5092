package analytics

import app.lifecycle2.LifecycleFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateEventCollector(
  private val flow: Flow<LifecycleFeature.SyncEvent>,
  private val controller: AnalyticsControllerImpl,
) {
  /**
   * Suspends until the flow completes, handing each event to MappedEventFlow with the controller.
   */
  suspend operator fun invoke() {
    // The mapped values are only needed for their side effects, so the downstream discards them.
    flow.collect(MappedEventFlow(FlowCollector {}, controller))
  }
}
