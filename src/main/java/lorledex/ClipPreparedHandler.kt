/*
 * Turns a prepared clip into a Share view effect, then calls onDone. The quick-share flag comes
 * from the save action, which must be a SaveToShare.
 */
package lorledex

import app.transcode2.PreparedClipModel

class ClipPreparedHandler(
    private val onEffect: (LorleDexViewModel.ViewEffect) -> Unit,
    private val saveAction: LorleDexViewModel.SaveAction,
    private val onDone: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Both casts throw ClassCastException when given any other type, so onEffect and onDone
        // are then never called.
        val prepared = value as PreparedClipModel
        onEffect(
            LorleDexViewModel.ViewEffect.Share(
                clipId = prepared.clipId,
                clipType = prepared.clipType,
                clipGameName = prepared.gameName,
                filePath = prepared.filePath,
                size = prepared.size,
                isFromQuickShare = (saveAction as LorleDexViewModel.SaveAction.SaveToShare).isQuickShare,
            )
        )
        onDone.invoke()
    }
}
