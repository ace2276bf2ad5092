/*
 * Models which overlay shows: none, only a preparing overlay, or clip content with an optional
 * preparing overlay.
 */
package app.clip

sealed class OverlayState {
    object Hidden : OverlayState()

    data class PreparingOnly(
        val preparingOverlay: PreparingOverlay
    ) : OverlayState()

    data class Shown(
        val content: ClipContent,
        val preparingOverlay: PreparingOverlay?
    ) : OverlayState()
}
