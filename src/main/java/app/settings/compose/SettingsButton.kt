/*
 * Renders one settings row with a title on the left and a button on the right, with a thin line
 * drawn behind it. SettingsButtonItem takes the title and button label from a
 * SettingsItem.ButtonItem and passes button presses to the caller's onClick, while the row itself
 * takes no clicks. The line comes from the BottomLineDraw lambda, which the row hands to
 * drawBehind.
 */
package app.settings.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.SettingsItem
import app.theme.AppColors
import app.theme.AppTextStyles
import tooltip.AutoSizeText
import app.text.FontSizeRange

@Composable
fun SettingsButtonItem(
    settingsButtonItem: SettingsItem.ButtonItem,
    onClick: () -> Unit,
) {
    // The row is fixed at 56dp and the button at 40dp, so vertical centring leaves (56 - 40) / 2 =
    // 8dp above and below the button.
    Row(
        Modifier
            .fillMaxWidth()
            .height(56.dp)
            .drawBehind(BottomLineDraw),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(10.dp))
        // Weight 1f gives the title all the width left after the three 10dp spacers and the
        // button, which wraps its content, so long titles shrink or ellipsize rather than push the
        // button off.
        AutoSizeText(
            settingsButtonItem.title,
            Modifier.weight(1f),
            color = AppColors.text_color,
            fontSizeRange = FontSizeRange(10.sp, 18.sp),
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(Modifier.width(10.dp))
        Button(
            onClick = { onClick() },
            Modifier.wrapContentWidth().height(40.dp),
            shape = RoundedCornerShape(13),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.button_background,
                contentColor = AppColors.text_color
            ),
            contentPadding = PaddingValues(start = 10.dp, end = 10.dp)
        ) {
            // The label is uppercased when drawn, so buttonTitle can be stored in any case.
            Text(settingsButtonItem.buttonTitle.uppercase(), style = AppTextStyles.button_text)
        }
        Spacer(Modifier.width(10.dp))
    }
}

/**
 * Converts 2dp to pixels inside the draw scope so the stroke follows screen density, then draws a
 * line across the row's full width at y = 0.
 */
private val BottomLineDraw: DrawScope.() -> Unit = {
    val strokeWidth = 2.dp.toPx()
    val strokeColour = AppColors.color_border

    // Draw bottom line
    drawLine(
        strokeColour,
        start = Offset(0f, 0f),
        end = Offset(size.width, 0f),
        strokeWidth = strokeWidth
    )
}
