/*
 * Holds the selection banner's title and subtitle, plus an optional delete button.
 */
package app.clipping

import ui.button.Button2

data class ClipsSelectionBanner(
    val title: String,
    val subtitle: String,
    val deleteButton: Button2?
)
