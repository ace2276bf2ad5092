/*
 * Toggles a selection: it reports selected when it differs from current, and otherwise null to
 * clear it.
 */
package library

import app.clipping.GameType

class SelectChangedValue(
    private val selected: GameType,
    private val current: GameType?,
    private val onChanged: (GameType?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onChanged(
            selected.takeIf { current != selected },
        )
    }
}
