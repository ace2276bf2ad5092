/*
 * Draws a vertically scrolling list of radio-button rows, one per map entry: the key identifies
 * the option and the value is the visible label. A row counts as selected when its key matches
 * selectedValue, ignoring case. Clicking an unselected row or its radio button calls onSelect with
 * that row's key and then onToggle with the enabled flag. Clicking the row that is already
 * selected does nothing. Rows follow the map's iteration order, and the caller owns the
 * ScrollState that holds the scroll position.
 */
package app.prefs

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment

class OptionsListContent(
    private val state: ScrollState,
    private val options: Map<String, String>,
    private val selectedValue: String,
    private val onSelect: (String) -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Padding comes before verticalScroll in the modifier chain, so the padding stays outside
        // the scrolling region rather than scrolling with the rows.
        Column(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp).verticalScroll(state)) {
            options.forEach { entry ->
                val isSelected = selectedValue.equals(entry.key, ignoreCase = true)
                // onSelect always runs before onToggle. The enabled value is passed through
                // exactly as it was given and is not derived from the option.
                val select = {
                    onSelect(entry.key)
                    onToggle(enabled)
                }
                // This guard lets a click on the current selection do nothing, because select only
                // runs when this row is not already selected.
                val onClick = remember(isSelected, select) {
                    {
                        if (!isSelected) select()
                    }
                }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(selected = isSelected, onClick = onClick)
                        .padding(8.dp)
                ) {
                    RadioButton(
                        selected = isSelected,
                        onClick = remember(isSelected, select) {
                            {
                                if (!isSelected) select()
                            }
                        }
                    )
                    Text(
                        entry.value,
                        Modifier.padding(start = 8.dp).align(Alignment.CenterVertically),
                        style = MaterialTheme.typography.body1.merge()
                    )
                }
            }
        }
    }
}
