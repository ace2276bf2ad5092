/*
 * Builds a semantics block that joins the left label, value and description with single spaces, so
 * "Volume", "40" and "%" give "Volume 40 %".
 */
package app.slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Sets the content description while [pressedState] is false.
 */
class SeekRangeSemantics(
    private val leftLabel: String,
    private val leftValue: String,
    private val leftDescription: String,
    private val pressedState: MutableState<Boolean>,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The check runs at each invocation, not at construction.
        if (!pressedState.value) {
            semantics.contentDescription = "$leftLabel $leftValue $leftDescription"
        }
    }
}
