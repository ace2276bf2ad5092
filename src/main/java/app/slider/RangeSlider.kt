/*
 * Builds a range slider from composables. RangeSlider stacks a rounded track under a constrained
 * layout holding SeekRangeSlider, and turns that child's pixel drags into value shifts scaled by
 * minimum. SliderLayout measures a full-size spacer plus an optional indicator and hands both to
 * LayoutPlacement along with the indicator's offset. EditableRangeSlider feeds raw drag deltas and
 * press state into SliderLayout. SliderContainer lays its children over the span from valueStart
 * to valueEnd, taken as fractions of step. RangeSlider's editing flag is shared state: it goes to
 * SeekRangeSlider as pressedState, and while it is true the position indicator is turned off.
 */
package app.slider

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import logging.ErrorReporter as Logger
import theme.Dimens
import theme.Palette

/**
 * Treats minimum as the value of the full track, so values are divided by it to get track
 * fractions and drag deltas are multiplied by it to get value shifts.
 */
@Composable
fun RangeSlider(
    modifier: Modifier = Modifier,
    startValue: Float,
    endValue: Float,
    step: Float,
    minimum: Float,

    slideBoxAccessibilityString: String,
    slideBoxAccessibilityHint: String,
    startGripAccessibility: String,
    startGripAccessibilityHint: String,
    endGripAccessibility: String,
    endGripAccessibilityHint: String,

    onUserEditing: (Boolean) -> Unit,
    onRangeMovement: (startValue : Float, endValue: Float) -> Unit,
    onTrim: (handle: TrimHandle, startValue: Float, endValue: Float) -> Unit,

    startGripAccessibilityValue: String,
    endGripAccessibilityValue: String,
    slideBoxAccessibilityValue: String
) {

    // Kept as the state object rather than a delegate, so it can be handed to SeekRangeSlider
    // while viewEditing reads the same value here.
    val viewEditingState = remember { mutableStateOf(false) }
    val viewEditing by viewEditingState
    // Converts the density-independent gap to pixels for the current screen density.
    val gap = with(LocalDensity.current) { Dimens.sliderGap.toPx() }
    // Keyed on step, so a new step value starts a fresh state initialised to that step.
    val selectedRangeStartLocation = remember(step) {
        mutableStateOf(
            step
        )
    }

    // -1 means that no position indicator is shown
    val isEnabledView = if (viewEditing) {
        false
    } else step != -1f

    // Box draws its children in order, so the track background lies under the grips and range.
    Box(modifier = modifier.height(Dimens.sliderHeight))
    {
        SliderBackground()

        BoxWithConstraints()
        {
            val density = LocalDensity.current
            // The full available width in pixels, truncated to an Int, passed as rangeMax.
            val gapMeasure = with(density) { maxWidth.toPx() }.toInt()

            // The grips, their touch areas and the range between them, at the range's fractions of
            // the track.
            Layout(content = {
                SeekRangeSlider(
                    leftLabel = startGripAccessibility,
                    leftValue = startGripAccessibilityValue,
                    leftDescription = startGripAccessibilityHint,
                    pressedState = viewEditingState,
                    onPressChange = onUserEditing,
                    rangeMax = gapMeasure,
                    rangeMin = 2 * gap,
                    onValueChange = { side, delta, trackWidth ->
                        if (trackWidth > 0f) {
                            // A grip moves only its own end, by the same fraction of the track.
                            val shift = delta / trackWidth * minimum
                            // Example: with minimum 10, a 48 px drag on a 960 px track gives shift
                            // 0.5, so LEFT reports start + 0.5 and the unchanged end.
                            when (side) {
                                GripSide.LEFT -> onTrim(side, startValue + shift, endValue)
                                GripSide.RIGHT -> onTrim(side, startValue, endValue + shift)
                            }
                        }
                    },
                    enabled = isEnabledView,
                    middleWeight = selectedRangeStartLocation,
                    middleStart = startValue,
                    middleEnd = endValue,
                    middleLabel = slideBoxAccessibilityString,
                    middleValue = slideBoxAccessibilityHint,
                    middleDescription = slideBoxAccessibilityValue,
                    onMiddleChange = { delta, trackWidth ->
                        if (trackWidth > 0f) {
                            // Converts the drag delta from pixels to a fraction of the track, in
                            // units of minimum. With maxWidth 1000 px and gap 20 px, the track is
                            // 960 px, so a 48 px drag shifts both ends by 0.05 * minimum. The range
                            // length is kept, and the values are passed on unclamped.
                            val shift = delta / trackWidth * minimum
                            onRangeMovement(startValue + shift, endValue + shift)
                        }
                    },
                    rightLabel = endGripAccessibility,
                    rightValue = endGripAccessibilityValue,
                    rightDescription = endGripAccessibilityHint,
                )
            }, measurePolicy = SeekRangeLayoutPolicy(startValue / minimum, gap, endValue / minimum))
        }
    }
}

/**
 * Lays out a spacer that defines the track and, when enabled, an indicator placed along it
 * according to position between rangeStart and rangeEnd.
 */
@Composable
fun SliderLayout(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    position : Float,
    rangeStart : Float,
    rangeEnd : Float,
    content: @Composable () -> Unit
)
{
    // The child count must match enabled (two children when true, one when false), otherwise check
    // throws IllegalStateException during measurement.
    val measurePolicy = MeasurePolicy { measurables, constraints ->
        check(measurables.size == if (enabled) 2 else 1) {
            "There must be 1 Spacer and and the indicator (optional). Child count = " +
                    "${measurables.size}  (expected count=${(if (enabled) 2 else 1)})"
        }

        // Minimum sizes are reset to zero so each child may report a size smaller than the
        // incoming minimum.
        val spacerPlaceable: Placeable = measurables[0].measure(constraints = constraints.copy(minWidth = 0, minHeight = 0))

        var endSliderPlaceable: Placeable? = null
        var sliderOffset = 0f

        if (enabled) {
            val indicatorPlaceable = measurables[1].measure(constraints = constraints.copy(minWidth = 0, minHeight = 0))
            endSliderPlaceable = indicatorPlaceable
            val range = rangeEnd - rangeStart
            // Example: position 5, rangeStart 0, rangeEnd 10 gives 0.5; a 300 px spacer and a 2 px
            // indicator then give offset 149. A zero range yields 0 instead of dividing by zero.
            // The fraction is not clamped, so positions outside the range put the indicator
            // outside the spacer.
            val fraction = if (range != 0f) (position - rangeStart) / range else 0f
            // the indicator moves over the width of the spacer
            sliderOffset = (spacerPlaceable.width - indicatorPlaceable.width) * fraction
        }

        // The layout takes the full maximum size, and LayoutPlacement truncates the offset to
        // whole pixels when placing.
        return@MeasurePolicy layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = LayoutPlacement(
                spacerPlaceable,
                endSliderPlaceable,
                sliderOffset
            )
        )
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * A full-width draggable box that forwards raw horizontal drag deltas in pixels to onValueChange
 * and reports drag start and stop through onPressChange.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EditableRangeSlider(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    valueStart: Float,
    valueEnd: Float,
    step: Float,
    leftLabel : String,
    rightLabel : String,
    description : String,

    onPressChange: (Boolean) -> Unit,
    onValueChange: (Float) -> Unit
)
{
    // Local to this composable; it only drives the selected semantics.
    var pressed by remember { mutableStateOf(false) }

    // SliderLayout receives valueStart as position, valueEnd as rangeStart and step as rangeEnd,
    // so the indicator's fraction is (valueStart - valueEnd) / (step - valueEnd).
    SliderLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(Palette.slideBoxColor)
            .draggable(
                state = rememberDraggableState { delta -> onValueChange(delta) },
                orientation = Orientation.Horizontal,
                onDragStarted = {
                    pressed = true
                    onPressChange(true)
                },
                onDragStopped = {
                    pressed = false
                    onPressChange(false)
                }
            )
            .combinedClickable(onClick = {})
            .semantics {
                contentDescription = leftLabel
                stateDescription = description
                // Gives the click action rightLabel as its spoken label, with a null action.
                onClick(label = rightLabel, action = null)
                selected = pressed
            },
        enabled = enabled,
        position = valueStart,
        rangeStart = valueEnd,
        rangeEnd = step
    )
    {
        // The first child must be the full-size spacer, because SliderLayout measures child 0 as
        // the track.
        Spacer(modifier = Modifier.fillMaxSize())
        // Adds the second child only when enabled, matching the child count that SliderLayout
        // checks.
        if (enabled) {
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp)
                    .background(Color.Gray)
            )
        }
    }
}

/**
 * Renders nothing and logs when either value is negative or when start exceeds end.
 */
@Composable
fun SliderContainer(
    modifier: Modifier = Modifier,
    valueStart: Float,
    valueEnd: Float,
    step : Float,
    content: @Composable () -> Unit
)
{
    if (valueStart < 0f || valueEnd < 0f)
    {
        Logger.log("EditSlider", "Slider start and end value can't be negative", null)
        return
    }

    if (valueStart > valueEnd) {
        Logger.log("EditSlider", "Slider start value should be less than end value", null)
        return
    }

    val gap = with(LocalDensity.current) { Dimens.sliderGap.toPx() }
    // Step acts as the full-track value, and a zero step gives both fractions 0 instead of
    // dividing by zero.
    val startFraction = if (step == 0f) 0f else valueStart / step
    val endFraction = if (step == 0f) 0f else valueEnd / step

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = MeasurePolicy { measurables, constraints ->
            // places the children over the selected part of the track
            val trackWidth = constraints.maxWidth - gap
            val startX = (trackWidth * startFraction).roundToInt()
            // Example: maxWidth 1000 and gap 20 give a track of 980; start 2, end 6, step 10 give
            // startX 196 and width 980 * 0.4 + 20 = 412. Widths below zero are raised to 0.
            val boxWidth = (trackWidth * (endFraction - startFraction) + gap).roundToInt().coerceAtLeast(0)
            val placeables = measurables.map {
                // Every child gets exactly boxWidth, while the height constraints pass through
                // unchanged.
                it.measure(constraints.copy(minWidth = boxWidth, maxWidth = boxWidth))
            }
            layout(constraints.maxWidth, constraints.maxHeight) {
                // All children share the same x, so they overlap rather than sit side by side.
                placeables.forEach { it.place(startX, 0) }
            }
        }
    )
}

/**
 * Padding comes before clip and background, so the coloured rounded track is inset vertically
 * inside the full height.
 */
@Composable
fun SliderBackground(modifier: Modifier = Modifier)
{
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.trackVerticalPadding)
            .clip(RoundedCornerShape(Dimens.trackCornerRadius))
            .background(Palette.trackColor)
    )
}
