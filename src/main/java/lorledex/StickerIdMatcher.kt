/*
 * A predicate that matches any sticker whose id equals the captured sticker's id, ignoring every
 * other field.
 */
package lorledex

import lorledex.ClipEditInfo.Sticker

class StickerIdMatcher(
    private val sticker: Sticker
) : (Sticker) -> Boolean {
    override fun invoke(s: Sticker): Boolean {
        return s.id == sticker.id
    }
}
