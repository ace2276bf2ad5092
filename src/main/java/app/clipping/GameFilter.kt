/*
 * Describes one selectable game filter chip, with its game type, its selection flag and an
 * optional toggle callback.
 */
package app.clipping

import app.callbacks.Callback
import app.labels.LabelProvider

data class GameFilter(
    val stableId: String,
    val gameType: GameType,
    val isSelected: Boolean,
    val accessibilityTitle: String?,
    val toggleHandler: Callback<Unit>?
) : LabelProvider {
    /**
     * The label uses only stableId, so toggling isSelected never changes it.
     */
    override fun label() = stableId
}
