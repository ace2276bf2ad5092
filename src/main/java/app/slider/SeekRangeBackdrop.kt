/*
 * Draws the range's background bar as a full-width rounded strip in the theme's range color, then
 * a Track after it when showRangeTrack is true.
 */
package app.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.AppColors
import theme.Dimens as AppDimens

@Composable
fun SeekRangeBackdrop(showRangeTrack: Boolean) {
    // Padding comes after height, so the colored strip is the height minus twice the vertical
    // padding.
    Spacer(
        Modifier
            .height(AppDimens.rangeBackgroundSize)
            .fillMaxWidth()
            .padding(vertical = AppDimens.rangeBackgroundPadding)
            .clip(RoundedCornerShape(2))
            .background(AppColors.rangeBackground),
    )
    if (showRangeTrack) {
        Track()
    }
}
