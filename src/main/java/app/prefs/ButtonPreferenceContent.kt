package app.prefs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Draws the preference button with the given arguments
@Composable private fun ButtonPreferenceContent(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    enabled: Boolean,
): @Composable () -> Unit = {
    Button(
        modifier = modifier,
        title = title,
        onClick = onClick,
        enabled = enabled,
    )
}
