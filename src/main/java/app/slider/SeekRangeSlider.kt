/*
 * Emits five children in order: a left grip overlay, the left Grip, an EditableRangeSlider, the
 * right Grip and a right grip overlay. Every press callback writes pressedState before it forwards
 * to onPressChange. Every value callback passes along rangeMax - rangeMin, which is a Float, for
 * example 10 - 2.5 = 7.5.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.slider.GripSide as SliderSeeker
import theme.Dimens as AppDimens

@Composable
fun SeekRangeSlider(
    leftLabel: String,
    leftValue: String,
    leftDescription: String,
    pressedState: MutableState<Boolean>,
    onPressChange: (Boolean) -> Unit,
    rangeMax: Int,
    rangeMin: Float,
    onValueChange: (SliderSeeker, Float, Float) -> Unit,
    enabled: Boolean,
    middleWeight: MutableState<Float>,
    middleStart: Float,
    middleEnd: Float,
    middleLabel: String,
    middleValue: String,
    middleDescription: String,
    onMiddleChange: (Float, Float) -> Unit,
    rightLabel: String,
    rightValue: String,
    rightDescription: String,
) {
    // The left overlay gets the negated overlayOffset and the right overlay gets the positive
    // value. Drags from this overlay are tagged LEFT.
    SliderGripOverlay(
        accessibilityGrip = leftLabel,
        accessibilityValue = leftValue,
        accessibilityHint = leftDescription,
        gripWidth = -AppDimens.overlayOffset,
        onUserEditing = { pressedState.value = it; onPressChange(it) },
        horizontalMovement = { delta -> onValueChange(SliderSeeker.LEFT, delta, rangeMax - rangeMin) },
    )
    Grip(gripSide = SliderSeeker.LEFT)
    // Reading middleWeight.value here makes this composable recompose when it changes. middleStart
    // goes to valueEnd and middleEnd goes to step as written.
    EditableRangeSlider(
        enabled = enabled,
        valueStart = middleWeight.value,
        valueEnd = middleStart,
        step = middleEnd,
        leftLabel = middleLabel,
        rightLabel = middleValue,
        description = middleDescription,
        onPressChange = {
            pressedState.value = it
            onPressChange(it)
        },
        onValueChange = { onMiddleChange(it, rangeMax - rangeMin) },
    )
    Grip(gripSide = SliderSeeker.RIGHT)
    // Drags from this overlay are tagged RIGHT.
    SliderGripOverlay(
        accessibilityGrip = rightLabel,
        accessibilityValue = rightValue,
        accessibilityHint = rightDescription,
        gripWidth = AppDimens.overlayOffset,
        onUserEditing = { pressedState.value = it; onPressChange(it) },
        horizontalMovement = { delta -> onValueChange(SliderSeeker.RIGHT, delta, rangeMax - rangeMin) },
    )
}
