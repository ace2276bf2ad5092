/*
 * Two sticker edit actions with no attached data. Their declared order fixes their ordinal values.
 */
package lorledex

enum class StickerEditAction {
    Close,
    CancelEdits
}
