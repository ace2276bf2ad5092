/*
 * Effect result that removes the given observer from the given lifecycle when OnLifecycleEvent's
 * effect is disposed, ending its callbacks.
 */
package fenrotix.sharedui.composable

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class LifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
