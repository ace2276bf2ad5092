/*
 * Collects forced-logout reasons, wrapping each as an event and tracking it through the
 * controller.
 */
package analytics

class PageViewsCollector(private val controller: AnalyticsControllerImpl) {
  suspend operator fun invoke() {
    controller.forceLoggedOutReasonFlow.collect(
      PageViewMapper(PageViewsHandler(controller))
    )
  }
}
