/*
 * Holds the clips screen state. It is either sectioned entries with TextHeader headers and Clip
 * items, a single Loading object, or NoClips with a title, a subtitle and a GameState.
 */
package app.clipping

import app.common.ReadOnlyList
import app.common.Section

sealed class ClipsState {
    data class Clips(
        val entries: ReadOnlyList<Section<ClipsItem, ClipsItem.TextHeader, ClipsItem.Clip>>
    ) : ClipsState()

    object Loading : ClipsState()

    data class NoClips(
        val title: String,
        val subtitle: String,
        val type: GameState
    ) : ClipsState()
}
