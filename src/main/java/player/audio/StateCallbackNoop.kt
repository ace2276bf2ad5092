/*
 * A do-nothing PlaybackState callback, the default onStateChanged handler.
 */
package player.audio

import electra.player.PlaybackState

internal object StateCallbackNoop : Function1<PlaybackState, Unit> {
    override fun invoke(state: PlaybackState) {
    }
}
