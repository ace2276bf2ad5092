/*
 * Parses the selected option id as an Int and stores it. An id that is not numeric throws
 * NumberFormatException.
 */
package app.debug.settings

import kotlinx.coroutines.flow.MutableStateFlow

internal class PickerSelectionLambda(
    private val selectedState: MutableStateFlow<Int?>
) : (String) -> Unit {
    override fun invoke(selectedKey: String) {
        selectedState.value = selectedKey.toInt()
    }
}
