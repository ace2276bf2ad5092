/*
 * Draws a settings section title as a full-width row with a divider along its top edge and 10 dp
 * gaps on both sides. BackgroundDrawer paints the divider before the text.
 */
package app.settings.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.SettingsItem
import theme.SecondaryTextColor

@Composable
fun SectionHeader(settingsSectionHeader: SettingsItem.SectionHeader) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .drawBehind(BackgroundDrawer),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Horizontal insets come from spacers rather than padding on the row, so the divider still
        // spans the full width.
        Spacer(Modifier.width(10.dp))
        // The 20 dp top and 10 dp bottom padding set the row height, because wrapContentHeight
        // sizes the row to this text.
        Text(
            text = settingsSectionHeader.title,
            modifier = Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 10.dp),
            style = TextStyle(color = SecondaryTextColor, fontSize = 14.sp, fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.width(10.dp))
    }
}
