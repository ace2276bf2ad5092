/*
 * Orders sticker views by ascending zOrder, so a sort puts lower layers first. Equal zOrders
 * compare as 0.
 */
package lorledex

import app.clip2.ClipStickerView

class StickerLayerComparator : Comparator<ClipStickerView> {
    override fun compare(o1: ClipStickerView, o2: ClipStickerView): Int {
        return compareValues(o1.zOrder, o2.zOrder)
    }
}
