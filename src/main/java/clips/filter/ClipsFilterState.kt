/*
 * Holds the clips filter UI state; by default everything is off and no game type is selected.
 */
package clips.filter

import app.clipping.GameType

data class ClipsFilterState(
    val isFilterSectionShown: Boolean = false,
    val isFavoriteSelected: Boolean = false,
    val isUnseenSelected: Boolean = false,
    val selectedGameType: GameType? = null
)
