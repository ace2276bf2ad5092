/*
 * Hands the controller's clip resync flow to collectFlow from a suspending call.
 */
package analytics

import flowutil.collectFlow

class ScheduledFlowCollector(private val controller: AnalyticsControllerImpl) {
  suspend operator fun invoke() {
    collectFlow(controller.clipResyncer)
  }
}
