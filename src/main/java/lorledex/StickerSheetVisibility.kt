/*
 * Inline value class holding one flag that says whether the sticker sheet is visible.
 */
package lorledex

@JvmInline
value class StickerSheetVisibility(
    val isVisible: Boolean
)
