package analytics

import kotlinx.coroutines.flow.FlowCollector

class ChangeStateCollector(
  private val controller: AnalyticsControllerImpl,
) {
  /**
   * Suspends until lifecycleFlow completes; each state starts one auth-change tracking job.
   */
  suspend operator fun invoke() {
    // The mapped values are only needed for their side effects, so the downstream discards them.
    controller.authChanges.collect(StateChangeFlowCollector(FlowCollector {}, controller))
  }
}
