/*
 * Describes a titled single-choice picker: its options, the id of the current selection, and a
 * handler called with the chosen stable id or null.
 */
package app.norleria

import collections.toReadOnlyList
import app.labels.LabelProvider

data class Picker(
    val title: String,
    val _options: List<Option>,
    val selection: String,
    val selectionHandler: (stableId: String?) -> Unit,
) {
    val optionsState = _options.toReadOnlyList()

    data class Option(
        val stableId: String,
        val title: String,
    ) : LabelProvider {
        // Labels each option by its stable id, not by its title.
        override fun label() = stableId
    }
}
