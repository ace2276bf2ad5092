/*
 * Holds either a header title or a clip selection, letting callers branch on which is shown.
 */
package app.library.ui

import app.clipping.ClipsSelection
import app.norleria.Header

sealed class SelectionState {
    data class TitleState(
        val value: Header?,
    ) : SelectionState()

    data class ClipSelectionState(
        val value: ClipsSelection,
    ) : SelectionState()
}
