/*
 * Renders a settings row with a title, an optional subtitle and a Material switch, with a thin
 * line drawn behind it. SettingsToggleItem lays out the text column and hands the switch to
 * SettingsToggle, which only shows toggle.isEnabled. A tap reports back through onClick, and the
 * switch moves only when the caller recomposes with an updated toggle. ToggleUnderlineDraw
 * supplies the line.
 */
package app.settings.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.SettingsItem
import app.settings.SettingsToggle
import app.theme.AppColors

@Composable
fun SettingsToggleItem(
    settingsToggleItem: SettingsItem.ToggleItem,
    onClick: () -> Unit,
) {
    // Height is capped at 56dp rather than fixed, so a row without a subtitle can be shorter.
    // Padding comes before drawBehind, so the draw area starts 4dp inside the row's top edge.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(max = 56.dp)
            .padding(vertical = 4.dp)
            .drawBehind(ToggleUnderlineDraw),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(10.dp))
        Column(
            Modifier.weight(1f),
        ) {
            Text(
                settingsToggleItem.toggle.title,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            // A null subtitle emits nothing, leaving the title alone in the column.
            settingsToggleItem.toggle.subtitle?.let { subtitle ->
                Text(
                    subtitle,
                    style = TextStyle(
                        color = AppColors.lesser_text,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }
        Spacer(Modifier.width(10.dp))
        // The Boolean from the switch is dropped, and the caller's onClick decides the new state.
        SettingsToggle(
            settingsToggleItem.toggle, onCheckedChange = {
                onClick()
            }
        )
        Spacer(Modifier.width(10.dp))
    }
}

@Composable
fun SettingsToggle(
    toggle: SettingsToggle,
    onCheckedChange: ((Boolean) -> Unit),
) {
    Switch(
        checked = toggle.isEnabled,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(AppColors.theme_color, AppColors.sub_theme_color)
    )
}

private val ToggleUnderlineDraw: DrawScope.() -> Unit = {
    val strokeWidth = 2.dp.toPx()
    val strokeColour = AppColors.color_border
    val offset = -4.dp.toPx()

    drawLine(
        strokeColour,
        start = Offset(0f, offset),
        end = Offset(size.width, offset),
        strokeWidth = strokeWidth
    )
}
