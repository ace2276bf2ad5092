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
    /** How far a grip's touch area reaches past the grip, away from the range. */
    val overlayOffset = 16.dp
    /** The grip's own width: the gap it takes at its end of the range. */
    val gripWidth = sliderGap
    val cornerRadius = trackCornerRadius
    /** The position indicator's height and inset. */
    val trackHeight = sliderHeight
    val trackPadding = trackVerticalPadding
    /** The backdrop behind the range and its inset. */
    val rangeBackgroundSize = sliderHeight
    val rangeBackgroundPadding = trackVerticalPadding
}
