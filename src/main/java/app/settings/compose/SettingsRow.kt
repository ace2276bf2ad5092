/*
 * Renders a tappable settings entry. NavigationLink lays out a row with a top divider, the title
 * block from SettingsTitle filling the free width, and a trailing arrow icon. SettingsTitle stacks
 * a white bold title over an optional smaller subtitle.
 */
package app.settings.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.SettingsItem
import com.ralviza.fenrotix.R
import theme.IconTintColor
import theme.SecondaryTextColor
import app.ui.modifier.mirrorForRtl as withLayoutDirection

@Composable
fun SettingsTitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = title,
            style = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold),
        )
        // With a null subtitle only the title line is drawn, so the column is shorter.
        subtitle?.let {
            Text(
                text = subtitle,
                style = TextStyle(color = SecondaryTextColor, fontSize = 14.sp),
            )
        }
    }
}

@Composable
fun NavigationLink(
    settingsNavigationLink: SettingsItem.NavigationLink,
    onClick: () -> Unit,
) {
    // clickable comes before the size and drawing modifiers, so the whole row, at least 56 dp
    // high, reacts to taps and invokes onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .defaultMinSize(minHeight = 56.dp)
            .drawBehind(RowBackdrop),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(10.dp))
        // Weight 1f gives the title all the width left after the spacers and icon, which pushes
        // the arrow to the end of the row.
        SettingsTitle(
            title = settingsNavigationLink.title,
            subtitle = settingsNavigationLink.subtitle,
            modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.width(10.dp))
        // A null content description marks the arrow as decorative. The modifier receives the
        // current layout direction from the composition.
        Icon(
            painter = painterResource(R.drawable.ic_input_arrow_15dp),
            contentDescription = null,
            modifier = Modifier.withLayoutDirection(LocalLayoutDirection.current),
            tint = IconTintColor,
        )
        Spacer(Modifier.width(10.dp))
    }
}
