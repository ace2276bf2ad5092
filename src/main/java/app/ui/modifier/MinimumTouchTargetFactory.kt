/*
 * Builds a modifier that reads the minimum touch target size from the current view configuration
 * at each call site and applies MinimumTouchTargetModifier with that size.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalViewConfiguration

object MinimumTouchTargetFactory {
    public fun Modifier.minimumTouchTarget(): Modifier =
        composed {
            val size = LocalViewConfiguration.current.minimumTouchTargetSize
            MinimumTouchTargetModifier(size)
        }
}
