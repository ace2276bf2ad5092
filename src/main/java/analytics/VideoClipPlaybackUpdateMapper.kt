/*
 * Reducer for clip playback state: each playback event yields the next state from the previous
 * one. Initiated and started events record their timestamp in one field and keep the other;
 * finished returns a fresh default state. Example: PlayInitiated(100) then PlayStarted(250) leaves
 * both fields set to 100 and 250; PlayFinished clears them.
 */
package analytics

import analytics3.ClipPlaybackState
import analytics3.PlaybackEvent

/**
 * Folds each playback event into the current clip playback state.
 */
internal class VideoClipPlaybackUpdateMapper(
    private val controller: AnalyticsControllerImpl,
) : suspend (ClipPlaybackState, PlaybackEvent) -> ClipPlaybackState {
    override suspend fun invoke(p1: ClipPlaybackState, p2: PlaybackEvent): ClipPlaybackState {
        val previous = p1
        val event = p2
        return when (event) {
            is PlaybackEvent.PlayInitiated -> previous.copy(playbackStartInitiateTimeMs = event.timeStampMs)
            PlaybackEvent.PlayFinished -> ClipPlaybackState()
            is PlaybackEvent.PlayStarted -> previous.copy(playbackStartPlayingTimeMs = event.timeStampMs)
        }
    }
}
