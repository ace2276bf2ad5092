/*
 * Lays out three pill-shaped labels in one row: the start value on the left, the length in the
 * middle and the end value on the right. RangeLabels fixes the layout direction, gives each label
 * an equal share of the width, and passes per-label spacing, offset and style constants down to
 * LabelText. LabelText draws a rounded background behind padded text and gives screen readers a
 * separate description string.
 */
package app.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors

/**
 * Spacing becomes the label's corner radius and offset its vertical text padding. The End
 * constants go to the middle length label, and the Start constants go to both value labels.
 */
internal val EndLabelSpacing = 12.dp
internal val StartLabelSpacing = 10.dp
internal val EndLabelOffset = 3.dp
internal val StartLabelOffset = 4.dp

/**
 * The length label's text is larger, 14.sp, while both value labels use 10.sp.
 */
internal val EndLabelStyle =
  TextStyle(
    color = Color.White,
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium
  )

internal val StartLabelStyle =
  TextStyle(
    color = Color.White,
    fontSize = 10.sp,
    fontWeight = FontWeight.Medium
  )

@Composable
internal fun RangeLabels(
  modifier: Modifier = Modifier,
  startValue: String,
  startValueAccessibility: String,
  endValue: String,
  endValueAccessibility: String,
  length: String,
  lengthAccessibility: String
) {
  // Forcing left-to-right keeps the start value on the left and the end value on the right, even
  // under a right-to-left locale.
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
    Row(
      modifier = modifier.fillMaxWidth().wrapContentHeight().padding(vertical = 10.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.SpaceBetween
    ) {
      // Each of the three boxes has weight 1f, so the row's width is split equally. For example, a
      // 300dp row gives each label a 100dp slot, aligned to the start, centre or end of that slot.
      Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        LabelText(
          text = startValue,
          accessibilityText = startValueAccessibility,
          spacing = StartLabelSpacing,
          offset = StartLabelOffset,
          style = StartLabelStyle
        )
      }
      Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
        LabelText(
          text = length,
          accessibilityText = lengthAccessibility,
          spacing = EndLabelSpacing,
          offset = EndLabelOffset,
          style = EndLabelStyle
        )
      }
      Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        LabelText(
          text = endValue,
          accessibilityText = endValueAccessibility,
          spacing = StartLabelSpacing,
          offset = StartLabelOffset,
          style = StartLabelStyle
        )
      }
    }
  }
}

/**
 * The text is drawn on a rounded background that defaults to the theme's label colour.
 */
@Composable
internal fun LabelText(
  modifier: Modifier = Modifier,
  background: Color = AppColors.labelBackground,
  text: String,
  accessibilityText: String,
  spacing: Dp,
  offset: Dp,
  style: TextStyle
) {
  // The corner radius equals the spacing argument, so it is 10.dp for value labels and 12.dp for
  // the length label.
  Box(
    modifier = modifier.clip(RoundedCornerShape(spacing)).background(background),
    contentAlignment = Alignment.TopStart
  ) {
    // Horizontal padding is fixed at 10.dp, and vertical padding is the offset. The semantics
    // block gives screen readers accessibilityText as the description instead of only the visible
    // text.
    Text(
      text = text,
      modifier = modifier.padding(horizontal = 10.dp, vertical = offset).semantics { contentDescription = accessibilityText },
      style = style
    )
  }
}
