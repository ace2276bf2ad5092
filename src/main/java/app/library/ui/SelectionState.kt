package app.library.ui

import app.clipping.ClipsSelection
import app.norleria.Header

/**
 * Either a title with an optional header or an active clip selection.
 */
sealed class SelectionState {
    data class Title(
        val header: Header?,
    ) : SelectionState()

    data class ClipSelection(
        val clipsSelection: ClipsSelection,
    ) : SelectionState()
}
