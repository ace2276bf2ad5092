/*
 * Derives one Boolean flag per (model, player state) pair from upstream, emitting them in the same
 * order through a wrapping collector.
 */
package lorledex

import app.norleria.VideoPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ContentPlayerFlagFlow(
    private val upstream: Flow<Pair<LorleDexModel?, VideoPlayer.PlayerState>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ContentPlayerFlagMapper(collector))
    }

    private class ContentPlayerFlagMapper(private val downstream : FlowCollector<Boolean>) : FlowCollector<Pair<LorleDexModel?, VideoPlayer.PlayerState>> {

        override suspend fun emit(value: Pair<LorleDexModel?, VideoPlayer.PlayerState>) {
            val lorleDexModel = value.first
            val playerState = value.second
            // True only when a model with a non-null view exists and the player is not in Error; a
            // null model, or a model without a view, gives false in any state.
            val signal =
                lorleDexModel?.lorleDexView != null && playerState !is VideoPlayer.PlayerState.Error

            downstream.emit(signal)
        }
    }
}
