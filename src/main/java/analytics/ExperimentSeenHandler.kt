/*
 * Forwards each experiment event it collects straight to the controller's event tracking.
 */
package analytics

import kotlinx.coroutines.flow.FlowCollector

class ExperimentSeenHandler(private val controller: AnalyticsControllerImpl) :
  FlowCollector<FenrotixAnalyticsEvent.ExperimentEvent> {
  override suspend fun emit(value: FenrotixAnalyticsEvent.ExperimentEvent) {
    controller.trackEvent(value)
  }
}
