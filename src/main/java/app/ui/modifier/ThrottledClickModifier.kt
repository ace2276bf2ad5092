/*
 * Provides a clickable modifier whose click handler is throttled by ThrottledAction. Each call
 * site remembers its own last-click time, interaction source and wrapped handler.
 */
package app.ui.modifier

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ThrottledClickModifier(
    val enabled: Boolean,
    val timeoutMillis: Long,
    val onClick: () -> Unit
) {
    public fun Modifier.throttledClick(): Modifier =
        composed {
            // Starting at 0 lets the first click pass.
            val lastTimeMillis = remember { mutableStateOf(0L) }
            val indication: Indication? = if (enabled) LocalIndication.current else null
            val interactionSource = remember { MutableInteractionSource() }
            // These keys rebuild the wrapper when the timeout or handler changes. The remembered
            // timestamp carries over, so the throttle window is not reset.
            val throttledOnClick = remember(lastTimeMillis, timeoutMillis, onClick) {
                ThrottledAction(timeoutMillis, onClick, lastTimeMillis)
            }
            // The flag only controls the indication; the click itself stays enabled
            clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = throttledOnClick
            )
        }
}
