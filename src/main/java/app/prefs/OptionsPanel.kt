/*
 * Exposes InfoRow, imported as OptionItem, as an invokable object that passes the stored modifier,
 * title, subtitle and selected flag straight through.
 */
package app.prefs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.prefs.InfoRow as OptionItem

class OptionsPanel(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val selected: Boolean,
) {
    @Composable
    operator fun invoke() {
        OptionItem(modifier, title, subtitle, selected)
    }
}
