/*
 * A playback-state listener that drives the current clip's video player and then passes the state
 * on to onState. Commands are sent only when the current element is Available and has a player.
 * onState runs in every case.
 */
package drarofen

import app.clip.ClipContent
import app.norleria.VideoPlayer
import electra.player.PlaybackState

class StateChangeHandler(
    private val clip: ClipContent,
    private val onState: (PlaybackState) -> Unit
) : Function1<PlaybackState, Unit> {
    override fun invoke(state: PlaybackState) {
        val container = clip.currentClipElement as? ClipContent.ClipElement.Available
        val player = container?.video?.videoPlayer
        // INIT resets the player, PLAYING starts it and STOPPED stops it. Every other state sends
        // no command.
        when (state) {
            PlaybackState.INIT -> {
                player?.updateStatus(VideoPlayer.PlayerCommand.Reset)
            }
            PlaybackState.PLAYING -> {
                player?.updateStatus(VideoPlayer.PlayerCommand.Start)
            }
            PlaybackState.STOPPED -> {
                player?.updateStatus(VideoPlayer.PlayerCommand.Stop)
            }
            else -> Unit
        }
        onState(state)
    }
}
