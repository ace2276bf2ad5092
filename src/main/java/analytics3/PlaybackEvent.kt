/*
 * Playback lifecycle signals, of which only the first two carry times.
 */
package analytics3

sealed class PlaybackEvent {
    data class PlayInitiated(val timeStampMs: Long = 0): PlaybackEvent()
    data class PlayStarted(val timeStampMs: Long = 0): PlaybackEvent()
    /**
     * A single object, since finishing carries no data.
     */
    object PlayFinished: PlaybackEvent()
}
