/*
 * Composes a padded column with text labels above a range slider, and passes the caller's label
 * and accessibility strings through unchanged. Two remembered floats hold the slider's start and
 * end values. On each recomposition these are refreshed from startProvider and endValue unless the
 * slider has reported that the user is editing. The slider's editing callback toggles that freeze
 * flag and also forwards it to the caller, while movement and trim events go straight to the
 * caller's handlers.
 */
package app.slider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Range slider controller that shows the start, end and length labels above a [RangeSlider].
 *
 * While the user is not editing, the slider's start value is taken from [startProvider] and its end value
 * from [endValue]. While the user is editing, the last values are kept.
 */
@Composable
public fun RangeSliderController(
    modifier: Modifier = Modifier,
    min: Float,
    max: Float,
    startProvider: () -> Float = { -1.0f },
    endValue: Float,
    startString: String,
    startAccessibilityString: String,
    endString: String,
    endAccessibilityString: String,
    slideBoxAccessibilityString: String,
    slideBoxAccessibilityHint: String,
    lengthString: String,
    lengthAccessibilityString: String,
    onUserEditing: (isUserEditing: Boolean) -> Unit,
    onRangeMovement: (normalizedStartValue: Float, normalizedEndValue: Float) -> Unit,
    onTrim: (
        side: GripSide,
        rawStartValue: Float,
        rawEndValue: Float
    ) -> Unit,
    startGripAccessibility: String,
    startGripAccessibilityHint: String,
    endGripAccessibility: String,
    endGripAccessibilityHint: String
) {
    // Despite its name, this flag is true only while the slider reports an edit in progress. It
    // starts false so that the first composition reads fresh values, and it goes back to false
    // when editing ends.
    var initialized by remember { mutableStateOf(false) }
    // Remembered so the value survives recomposition; the 0F start is overwritten in the first
    // composition before the slider reads it.
    var startValue by remember { mutableStateOf(0F) }
    var endValueState by remember { mutableStateOf(0F) }

    Column(modifier = modifier.padding(10.dp)) {

        // For example, if endValue changes from 5 to 8 while no edit is active, the next
        // composition copies 8 into endValueState; during an edit it stays 5.
        if (!initialized) {
            startValue = startProvider.invoke()
            endValueState = endValue
        }

        RangeLabels(
            startValue = startString,
            startValueAccessibility = startAccessibilityString,
            endValue = endString,
            endValueAccessibility = endAccessibilityString,
            length = lengthString,
            lengthAccessibility = lengthAccessibilityString
        )

        // The slide box, start grip and end grip reuse the length, start and end accessibility
        // strings as their accessibility values.
        RangeSlider(
            startValue = min,
            endValue = max,
            step = startValue,
            minimum = endValueState,
            slideBoxAccessibilityString = slideBoxAccessibilityString,
            slideBoxAccessibilityHint = slideBoxAccessibilityHint,
            startGripAccessibility = startGripAccessibility,
            startGripAccessibilityHint = startGripAccessibilityHint,
            endGripAccessibility = endGripAccessibility,
            endGripAccessibilityHint = endGripAccessibilityHint,
            onUserEditing = {
                initialized = it
                onUserEditing(it)
            },
            onRangeMovement = onRangeMovement,
            onTrim = onTrim,
            startGripAccessibilityValue = startAccessibilityString,
            endGripAccessibilityValue = endAccessibilityString,
            slideBoxAccessibilityValue = lengthAccessibilityString
        )
    }
}
