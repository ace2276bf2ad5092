/*
 * Holds whether the tooltip was dismissed, together with its dismiss callback.
 */
package app.sticker

data class TooltipStatus(
    val hasDismissed: Boolean,
    val dismiss: DismissCallback
)
