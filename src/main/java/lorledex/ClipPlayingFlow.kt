/*
 * Turns a stream of nullable player states into a stream of playable flags, with one Boolean for
 * each state that the upstream emits.
 */
package lorledex

import app.norleria.VideoPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ClipPlayingFlow(private val upstream: MutableStateFlow<VideoPlayer.PlayerState?>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // A null state counts as not playable, so isPlayable() is only called on a real state.
            collector.emit(it != null && it.isPlayable())
        }
    }
}
