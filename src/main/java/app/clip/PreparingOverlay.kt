/*
 * Holds a preparing overlay's text, an optional progress value and a bottom button.
 */
package app.clip

import ui.button.Button2

data class PreparingOverlay(
    val text: String,
    val progress: Float?,
    val bottomAction: Button2,
)
