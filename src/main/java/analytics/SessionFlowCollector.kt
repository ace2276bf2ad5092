/*
 * Hands the controller's lifecycle state flow to collectFlow from a suspending call.
 */
package analytics

import flowutil.collectFlow

class SessionFlowCollector(private val controller: AnalyticsControllerImpl) {
  suspend operator fun invoke() {
    collectFlow(controller.lifecycleState)
  }
}
