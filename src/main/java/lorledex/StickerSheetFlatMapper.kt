/*
 * For each sticker selection, emits the localized sticker sheet built from the current sticker
 * list, passing along whether the selection is visible. emitAll keeps collecting that flow, so
 * this call suspends until the sticker flow completes.
 */
package lorledex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import localization.Localizer
import app.clip2.StickerModel
import app.clip.AvailableStickersSheet

class StickerSheetFlatMapper(
    private val localizer: Localizer,
    private val stickers: Flow<List<StickerModel>>,
    private val onStickerSelect: ((StickerEvent) -> Unit)
) : suspend (FlowCollector<AvailableStickersSheet>, StickerSelection) -> Unit {
    override suspend fun invoke(
        flow: FlowCollector<AvailableStickersSheet>,
        selection: StickerSelection
    ) {
        flow.emitAll(localizer.mapLocalized(stickers, StickerSheetFlow(selection.isVisible, onStickerSelect)))
    }
}
