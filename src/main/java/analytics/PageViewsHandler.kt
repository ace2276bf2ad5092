/*
 * Sends each forced-logout event it receives to the controller's event tracking, with no
 * filtering.
 */
package analytics

import kotlinx.coroutines.flow.FlowCollector

class PageViewsHandler(private val controller: AnalyticsControllerImpl) :
  FlowCollector<FenrotixAnalyticsEvent.ForceLoggedOutEvent> {
  override suspend fun emit(value: FenrotixAnalyticsEvent.ForceLoggedOutEvent) {
    controller.trackEvent(value)
  }
}
