/*
 * Turns onValueChange into a no-argument callback. AnimatedVisibilityContent hands it to
 * TrimPlayer as the reset action.
 */
package drarofen

import kotlin.jvm.internal.Lambda

class ResetProgressAction(private val onValueChange: (Float) -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onValueChange(-1f)
    }
}
