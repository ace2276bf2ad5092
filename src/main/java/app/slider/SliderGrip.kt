/*
 * Draws one slider grip: a full-height bar of fixed width that shows two grip icons spread evenly
 * across it. The caller's modifier is extended with size, clipping, a background fill and, on
 * newer Android versions, system gesture exclusion. gripSide only picks which pair of corners gets
 * the shared corner radius.
 */
package app.slider

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralviza.fenrotix.R
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.ui.Alignment
import app.theme.AppColors
import theme.Dimens as SliderDimens

@Composable
internal fun Grip(
  modifier: Modifier = Modifier,
  gripSide: GripSide,
  background: Color = AppColors.gripBackground,
) {
  // Only the outer corners of the grip are rounded
  val shape =
    when (gripSide) {
      // LEFT rounds both start-side corners, RIGHT both end-side corners, so the inner edge facing
      // the track stays square.
      GripSide.LEFT -> RoundedCornerShape(
        topStart = SliderDimens.cornerRadius,
        topEnd = 0.dp,
        bottomEnd = 0.dp,
        bottomStart = SliderDimens.cornerRadius
      )
      GripSide.RIGHT -> RoundedCornerShape(
        topStart = 0.dp,
        topEnd = SliderDimens.cornerRadius,
        bottomEnd = SliderDimens.cornerRadius,
        bottomStart = 0.dp
      )
    }
  // clip comes before background so the fill follows the rounded shape rather than the full
  // rectangle. systemGestureExclusion is added only from Android 10 (API 29), which asks the
  // system not to treat swipes over the grip as system edge gestures.
  val updatedModifier =
    modifier
    .fillMaxHeight()
    .width(SliderDimens.gripWidth)
    .clip(shape)
    .background(background)
    .then(
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        Modifier.systemGestureExclusion()
      else
        Modifier
    )
  // Both icons are decorative, so contentDescription is null and accessibility services skip them.
  Row(
    modifier = updatedModifier,
    horizontalArrangement = Arrangement.SpaceEvenly,
    verticalAlignment = Alignment.CenterVertically
  ) {

     Image(painterResource(R.drawable.ic_slider_grip),
       contentDescription = null
     )

    Image(painterResource(R.drawable.ic_slider_grip),
      contentDescription = null
    )

  }
}
