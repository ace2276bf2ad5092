/*
 * Holds the favorites and unseen toggle buttons along with the list of per-game filters; all three
 * are required.
 */
package app.clipping

import app.common.ReadOnlyList
import ui.button.LegacyToggleButton

data class FilterOptions(
    val favoritesButton: LegacyToggleButton,
    val unseenButton: LegacyToggleButton,
    val gameFilters: ReadOnlyList<GameFilter>
)
