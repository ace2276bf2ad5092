/*
 * Exposes the stickers of a MutableStateFlow of ClipEditInfo as a Flow, passing each collected
 * edit info through a private collector that forwards only its sticker list.
 */
package lorledex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class EditableStickersFlow(
    private val upstream: MutableStateFlow<ClipEditInfo>
) : Flow<List<ClipEditInfo.Sticker>> {

    override suspend fun collect(collector: FlowCollector<List<ClipEditInfo.Sticker>>) {
        // StateFlow collection never completes, so this suspends until cancelled. A new
        // ClipEditInfo with an equal sticker list is still re-emitted.
        upstream.collect(EditableStickersCollector(collector))
    }

    private class EditableStickersCollector(
        private val collector: FlowCollector<List<ClipEditInfo.Sticker>>
    ) : FlowCollector<ClipEditInfo> {
        override suspend fun emit(value: ClipEditInfo) {
            collector.emit(value.stickers)
        }
    }
}
