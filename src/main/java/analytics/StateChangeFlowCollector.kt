/*
 * For each auth change, launches a tracking job in the controller's scope without waiting for it,
 * then emits Unit downstream.
 */
package analytics

import account.service.AuthChangeSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StateChangeFlowCollector(
  private val upstream: FlowCollector<Unit>,
  private val controller: AnalyticsControllerImpl,
) : FlowCollector<AuthChangeSource.AuthChangeState> {
  override suspend fun emit(value: AuthChangeSource.AuthChangeState) {
    controller.scope.launch { TrackExternalAuthsChangedJob(controller, value)() }
    upstream.emit(Unit)
  }
}
