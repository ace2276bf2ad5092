/*
 * Forwards each PlaybackState unchanged to onClick, the same as ClickForwarder.
 */
package drarofen

import kotlin.jvm.internal.Lambda
import electra.player.PlaybackState

class ItemSelectionForwarder(private val onClick: (PlaybackState) -> Unit) : Lambda<Unit>(1),
    Function1<PlaybackState, Unit> {
    override fun invoke(it: PlaybackState) {
        onClick(it)
    }
}
