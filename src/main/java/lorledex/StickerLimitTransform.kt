/*
 * Decides whether the sticker limit is reached. It counts the stickers being edited first, then
 * the model's stickers, and with neither it treats the limit as reached.
 */
package lorledex

internal class StickerLimitTransform {
    suspend operator fun invoke(
        lorleDexModel: LorleDexModel?,
        currentEditInfo: ClipEditInfo?,
        clipStickerLimit: Long
    ): MaximumStickersAdded {
        val currentCount = currentEditInfo?.stickers?.size?.toLong() ?: lorleDexModel?.clipStickers?.size?.toLong() ?: Long.MAX_VALUE
        return MaximumStickersAdded(currentCount >= clipStickerLimit)
    }
}
