/*
 * Renders the given string as plain Compose Text with default styling.
 */
package app.prefs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class LabelText(private val text: String) {
    @Composable
    operator fun invoke() {
        Text(text)
    }
}
