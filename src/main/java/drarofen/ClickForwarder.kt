/*
 * Passes each PlaybackState straight to onClick, wrapped as a Lambda subclass.
 */
package drarofen

import kotlin.jvm.internal.Lambda
import electra.player.PlaybackState

class ClickForwarder(private val onClick: (PlaybackState) -> Unit) : Lambda<Unit>(1),
    Function1<PlaybackState, Unit> {
    override fun invoke(it: PlaybackState) {
        onClick(it)
    }
}
