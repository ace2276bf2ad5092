/*
 * Zero-argument action that calls the sticker select handler with its stored sticker model and
 * null.
 */
package lorledex

import app.clip2.StickerModel

class LorleDexDispatchAction(
    private val callback: StickerSelectHandler,
    private val target: StickerModel
) : () -> Unit {
    override fun invoke() {
        callback.invoke(
            target,
            null
        )
    }
}
