/*
 * Clears focus through a FocusManager when a disposable effect ends, but only if the handle was
 * built with shouldRelease true.
 */
package sticker2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager

class FocusReleaseHandle(
    private val shouldRelease: Boolean,
    private val manager: FocusManager,
) : DisposableEffectResult {
    override fun dispose() {
        if (shouldRelease) {
            manager.clearFocus(force = false)
        }
    }
}
