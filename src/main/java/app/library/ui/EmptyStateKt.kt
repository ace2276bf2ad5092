/*
 * Picks an empty-state icon from a NoClips state and draws it above a title and optional subtitle.
 * EmptyIcon reads the title, subtitle and game state, chooses an IconInfo holding width, height
 * and drawable for that state, then hands all three to EmptyStateLayout, which stacks them in a
 * horizontally centered column.
 */
package app.library.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clipping.ClipsState
import app.clipping.GameState
import app.clipping.GameType
import app.theme.AppColors
import com.ralviza.fenrotix.R

@Composable
fun EmptyIcon(
    noClips: ClipsState.NoClips
) {
    val title = noClips.title
    val subtitle = noClips.subtitle
    val type = noClips.type
    // The when covers each GameState case plus null; an error gets a 64 by 64 icon, while no game,
    // loading, null and Other game types share the 95 by 59 app icon.
    val iconInfo = when (type) {
        is GameState.Error -> IconInfo(64.dp, 64.dp, R.drawable.ic_star_filled)
        is GameState.Unselected -> IconInfo(95.dp, 59.dp, R.drawable.ic_unseen)
        is GameState.Game -> when (type.gameType) {
            // Standard and Special game types use a wide 250 by 64 logo.
            GameType.Standard -> IconInfo(250.dp, 64.dp, R.drawable.logo_fortnite)
            GameType.Special -> IconInfo(250.dp, 64.dp, R.drawable.logo_rocketleague)
            is GameType.Other -> IconInfo(95.dp, 59.dp, R.drawable.ic_app_icon_white)
        }
        is GameState.NoGame, is GameState.Loading, null -> IconInfo(95.dp, 59.dp, R.drawable.ic_app_icon_white)
    }
    EmptyStateLayout(title, subtitle, iconInfo)
}

@Composable
fun EmptyStateLayout(
    title: String,
    subtitle: String?,
    iconInfo: IconInfo
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column arranges children from the top by default, so this fixed 85 dp spacer sets
        // how far the icon sits below the top edge.
        Box(Modifier.height(85.dp))
        // The title doubles as the image's content description, so accessibility services read the
        // same text shown below it.
        Image(
            painter = painterResource(iconInfo.resId),
            contentDescription = title,
            modifier = Modifier.width(iconInfo.width).height(iconInfo.height)
        )
        Box(Modifier.height(15.dp))
        Text(
            text = title,
            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        )
        // A null subtitle leaves out the second text entirely; a present one is cut with an
        // ellipsis after five lines.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = TextStyle(color = AppColors.secondaryText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            )
        }
    }
}
