/*
 * Wraps each forced-logout reason in a logout tracking event and passes it to the downstream
 * collector.
 */
package analytics

import kotlinx.coroutines.flow.FlowCollector

class PageViewMapper(private val upstream: FlowCollector<FenrotixAnalyticsEvent.ForceLoggedOutEvent>) :
  FlowCollector<ForceLoggedOutReason> {
  override suspend fun emit(value: ForceLoggedOutReason) {
    upstream.emit(FenrotixAnalyticsEvent.ForceLoggedOutEvent(value))
  }
}
