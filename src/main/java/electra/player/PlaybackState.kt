/*
 * Playback states the VideoPlayer composable reports through its onPlayerStateChange callback.
 */
package electra.player

enum class PlaybackState {
    INIT,
    PLAYING,
    PAUSED,
    STOPPED,
    STOPPED_IN_BACKGROUND,
    ERROR,
    RESUME,
}
