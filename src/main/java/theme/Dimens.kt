package theme

import androidx.compose.ui.unit.dp

/**
 * Sizes of the trim slider.
 */
object Dimens {
    /** The slider's height. */
    val sliderHeight = 48.dp
    /** The width a grip takes at each end of the selected range. */
    val sliderGap = 16.dp
    /** The track's inset from the slider's top and bottom. */
    val trackVerticalPadding = 4.dp
    val trackCornerRadius = 6.dp
    val sliderGripSize = 48.dp
}
