package drarofen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.clip.ClipContent
import theme.AppColors
import ui.button.Button2

/**
 * The edit sheet's controls: the Edit / Stickers toggle buttons, or the single action button.
 * Nothing is drawn when the clip has no edit controls.
 */
@Composable
fun ClipEditControls(editControlsElement: ClipContent.EditControlsElement?) {
    val buttons = when (editControlsElement) {
        is ClipContent.EditControlsElement.ToggleButtons -> editControlsElement.buttons
        is ClipContent.EditControlsElement.SingleActionButton -> listOf(editControlsElement.button)
        null -> emptyList()
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        buttons.forEach { ViewerButton(it) }
    }
}

/**
 * A viewer button: its title, or else its icon's accessibility text; a click resolves its action.
 */
@Composable
fun ViewerButton(button: Button2, modifier: Modifier = Modifier) {
    TextButton(
        onClick = { button.resolveClickAction() },
        modifier = modifier,
        enabled = button.isEnabled,
    ) {
        Text(
            text = button.title ?: button.icon?.accessibilityText.orEmpty(),
            color = if (button.style == Button2.ButtonStyle.FilledStyle) AppColors.textPrimary else AppColors.BodyText,
        )
    }
}
