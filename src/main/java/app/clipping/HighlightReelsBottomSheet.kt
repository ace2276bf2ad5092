/*
 * Holds the bottom sheet content: a title, a subtitle and a required combine-clips button.
 */
package app.clipping

import ui.button.Button2

data class HighlightReelsBottomSheet(
    val combineClipsButton: Button2,
    val title: String,
    val subtitle: String
)
