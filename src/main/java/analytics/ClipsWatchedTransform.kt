/*
 * When a watching event gives way to a different event, the controller records that watched clip
 * as ending at the new event's time.
 */
package analytics

import analytics3.ClipWatchingEvent

class ClipsWatchedTransform(private val controller: AnalyticsControllerImpl) {
  operator fun invoke(
    previous: ClipWatchingEvent,
    current: ClipWatchingEvent,
  ): ClipWatchingEvent {
    if (previous != current && previous is ClipWatchingEvent.WatchingClip) {
      controller.updateClipsWatched(previous, current.timeStampMs)
    }
    return current
  }
}
