package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.theme.AppDimens

/**
 * Every drag and middle callback receives rangeMax - rangeMin as the span; with rangeMax 10 and
 * rangeMin 2.5 it is 7.5.
 */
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
    // Each press handler writes pressedState before calling onPressChange, so the callback sees
    // the new value.
    sliderGripOverlay(
        label = leftLabel,
        value = leftValue,
        description = leftDescription,
        offset = -AppDimens.overlayOffset,
        onPress = { pressedState.value = it; onPressChange(it) },
        onDrag = { delta -> onValueChange(SliderSeeker.LEFT, delta, rangeMax - rangeMin) },
    )
    SliderGrip.Grip(SliderSeeker.LEFT)
    Edit_Slider_Range(
        enabled = enabled,
        value = middleWeight.value,
        valueStart = middleStart,
        valueEnd = middleEnd,
        valueLabel = middleLabel,
        valueText = middleValue,
        valueDescription = middleDescription,
        onPressChange = {
            pressedState.value = it
            onPressChange(it)
        },
        onValueChange = { onMiddleChange(it, rangeMax - rangeMin) },
    )
    SliderGrip.Grip(SliderSeeker.RIGHT)
    sliderGripOverlay(
        label = rightLabel,
        value = rightValue,
        description = rightDescription,
        offset = AppDimens.overlayOffset,
        onPress = { pressedState.value = it; onPressChange(it) },
        onDrag = { delta -> onValueChange(SliderSeeker.RIGHT, delta, rangeMax - rangeMin) },
    )
}
