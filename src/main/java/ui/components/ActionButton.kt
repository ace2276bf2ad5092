/*
 * Holds a label, enabled flag and click handler, and renders them through FilterToggle when invoke
 * is called from composition; the label becomes the toggle's title.
 */
package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ActionButton(
    private val modifier: Modifier,
    private val label: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    fun invoke() {
        FilterToggle(
            modifier = modifier,
            title = label,
            onShowFilterPressed = onClick,
            enabled = enabled
        )
    }
}
