/*
 * Effect result that clears the view's keep-screen-on flag when keepScreenOn's effect is disposed.
 */
package fenrotix.sharedui.composable

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

internal class KeepScreenOnDisposable(private val view: View) : DisposableEffectResult {

    override fun dispose() {
        view.keepScreenOn = false
    }
}
