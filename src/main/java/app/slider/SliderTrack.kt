/*
 * Draws the slider track as a thin white rounded bar, 4.dp wide. Its height, padding and corner
 * radius come from the shared Dimens.
 */
package app.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import theme.Dimens as SliderDimens

@Composable
internal fun Track(
  modifier: Modifier = Modifier
) {
  // Padding is applied after height, so trackPadding is taken out of trackHeight rather than added
  // to it. The white fill is clipped to the rounded shape.
  Box(
    modifier =
    modifier
      .height(SliderDimens.trackHeight)
      .width(4.dp)
      .padding(vertical = SliderDimens.trackPadding)
      .clip(RoundedCornerShape(SliderDimens.cornerRadius))
      .background(Color.White)
  )
}
