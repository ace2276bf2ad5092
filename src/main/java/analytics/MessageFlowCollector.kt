/*
 * Hands the controller's logged-in state flow to collectFlow from a suspending call.
 */
package analytics

import flowutil.collectFlow

class MessageFlowCollector(private val controller: AnalyticsControllerImpl) {
  suspend operator fun invoke() {
    collectFlow(controller.loggedInState)
  }
}
