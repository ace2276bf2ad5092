package app.library.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.clipping.GameFilter
import app.clipping.GameType
import app.theme.AppColors
import com.ralviza.fenrotix.R

/**
 * A button's background when selected and when not.
 */
data class ColorPair(val selectedColor: Color, val unselectedColor: Color)

enum class IconScale(val size: Dp) {
    LARGE(24.dp)
}

/**
 * The unseen filter's icon at the given scale.
 */
@Composable
fun sizedIcon(modifier: Modifier = Modifier, size: IconScale) {
    Icon(
        painter = painterResource(R.drawable.ic_unseen),
        contentDescription = null,
        modifier = modifier.size(size.size),
        tint = Color.White,
    )
}

/**
 * An image shown on a button, from a drawable.
 */
data class ButtonImage(@DrawableRes val resId: Int) {
    @Composable
    fun painter(): Painter = painterResource(resId)
}

/**
 * One game of the filter row: its logo, highlighted while selected; a tap runs the toggle.
 */
@Composable
fun gameFilterItem(game: GameFilter) {
    imageButton(
        modifier = Modifier.size(ItemWidth * 2, ItemHeight * 2 + 5.dp),
        image = ButtonImage(
            when (game.gameType) {
                GameType.Standard -> R.drawable.logo_fortnite
                GameType.Special -> R.drawable.logo_rocketleague
                is GameType.Other -> R.drawable.ic_app_icon_white
            }
        ),
        selected = game.isSelected,
        colors = buttonColors(AppColors.Primary),
        badgeCount = null,
        title = (game.gameType as? GameType.Other)?.gameName,
        contentDescription = game.accessibilityTitle,
        onClick = { game.toggleHandler?.invoke() },
    )
}
