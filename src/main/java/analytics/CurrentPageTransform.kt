/*
 * Turns page start events into page-time records. Each new start closes the previous page,
 * measuring its time as the gap between the two timestamps, and the returned history holds only
 * the latest event.
 */
package analytics

import app.common.error
import analytics3.PageViewAnalytic

internal class CurrentPageTransform(private val controller: AnalyticsControllerImpl) {
  suspend operator fun invoke(
    currentHistory: List<PageViewStartEvent>,
    event: PageViewStartEvent,
  ): List<PageViewStartEvent> {
    currentHistory.lastOrNull()?.let { previousPageStartEvent ->
      val timeElapsed = event.timeStampMs - previousPageStartEvent.timeStampMs
      // A negative gap is logged but is still recorded.
      if (timeElapsed < 0) {
        error(
          "Analytics",
          "Got negative total timeElapsed value for pages_viewed data.",
          "msOnPage" to timeElapsed,
          "currentHeartbeatStartTimeMs" to previousPageStartEvent.timeStampMs,
          "currentHeartbeatStopTimeMs" to event.timeStampMs,
        )
      }
      val previousPage =
        PageViewAnalytic(
          pageName = previousPageStartEvent.pageType,
          msOnPage = timeElapsed,
          enterCount = if (!event.isResetByHeartBeat) 1 else 0,
        )
      controller.updatePageTime(previousPage, event.isResetByHeartBeat).let {
        controller.pageTimeRequests.emit(it)
      }
    }
    return listOf(event)
  }
}
