/*
 * Orders clip sticker views by ascending zOrder, so lower values sort first.
 */
package lorledex

import app.clip2.ClipStickerView
import kotlin.comparisons.compareValues

internal class ClipOrderComparator : Comparator<ClipStickerView> {
    override fun compare(left: ClipStickerView, right: ClipStickerView): Int {
        return compareValues(left.zOrder, right.zOrder)
    }
}
