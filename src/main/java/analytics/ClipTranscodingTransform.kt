/*
 * Folds clip transcoding events into a running state. A Started event records the clip's length,
 * sticker counts, original size and start time. A Stopped event completes the state and reports it
 * through the controller as one tracking event.
 */
package analytics

import app.support.DecimalFormatter
import analytics3.ClipTranscodingEvent
import analytics3.ClipTranscodingState

class ClipTranscodingTransform(private val controller: AnalyticsControllerImpl) {
  operator fun invoke(
    previous: ClipTranscodingState,
    current: ClipTranscodingEvent,
  ): ClipTranscodingState =
    when (current) {
      is ClipTranscodingEvent.Started ->
        previous.copy(
          clipDurationMilliseconds = current.clipDurationMilliseconds,
          stickerCount = current.stickerCount,
          customStickerCount = current.customStickerCount,
          originalFileSize = current.originalFileSize,
          startTimeStampMs = current.timeStampMs,
        )

      is ClipTranscodingEvent.Stopped -> {
        // The tracked event is built from the merged state, so its sizes and counts pair the
        // Started values with this Stopped one.
        val updatedState =
          previous.copy(
            transcodedFileSize = current.transcodedFileSize,
            stopTimeStampMs = current.timeStampMs,
            successful = current.successful,
          )
        controller.trackEvent(
          FenrotixAnalyticsEvent.ClipTranscodingEvent(
            clipDuration = updatedState.clipDurationMilliseconds,
            stickerCount = updatedState.stickerCount,
            customStickerCount = updatedState.customStickerCount,
            originalFileSizeMegaBytes =
              DecimalFormatter.formatDecimals(
                decimals = 2,
                updatedState.originalFileSize / (1024.0 * 1024.0),
              ),
            transcodedFileSizeMegaBytes =
              updatedState.transcodedFileSize?.let { size ->
                DecimalFormatter.formatDecimals(
                  decimals = 2,
                  (size / (1024.0 * 1024.0)),
                )
              },
            transcodingDuration = updatedState.transcodingDurationMs,
            successful = updatedState.successful,
          )
        )
        updatedState
      }
    }
}
