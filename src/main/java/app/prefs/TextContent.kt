package app.prefs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

// Displays text with color based on enabled state
@Composable
private fun TextContent(
    text: String,
    enabled: Boolean,
): @Composable (() -> Unit) = {
    Text(
        text = text,
        style = TextStyle(color = pickColor(enabled), fontSize = 16.sp),
    )
}
