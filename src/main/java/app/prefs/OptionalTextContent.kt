/*
 * Builds composable content that shows optional text at 14sp, colored by pickColor of the enabled
 * flag.
 */
package app.prefs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

// Optional text content with color based on enabled state
@Composable
private fun OptionalTextContent(
    enabled: Boolean,
    text: String?,
): @Composable (() -> Unit) = {
    text?.let {
        // Reached only for non-null text; a null text leaves the content empty.
        Text(
            text = it,
            style = TextStyle(color = pickColor(enabled), fontSize = 14.sp),
        )
    }
}
