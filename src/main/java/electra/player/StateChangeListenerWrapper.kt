/*
 * Function object that forwards each playback state unchanged to the wrapped listener.
 */
package electra.player

internal class StateChangeListenerWrapper(
    private val listener: (PlaybackState) -> Unit,
) : (PlaybackState) -> Unit {
    override fun invoke(p1: PlaybackState) {
        listener(p1)
    }
}
