/*
 * Holds header data: a title, an optional filter button, and a close button that is always
 * present.
 */
package app.clipping

import ui.button.Button2

data class ClipsSelectionHeader(
    val title: String,
    val filterButton: Button2?,
    val closeButton: Button2
)
