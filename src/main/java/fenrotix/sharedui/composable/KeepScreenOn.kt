/*
 * Keeps the screen on while the calling composable stays in composition; KeepScreenOnDisposable
 * clears the flag when it leaves.
 */
package fenrotix.sharedui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

@Composable
fun keepScreenOn() {
    val view = LocalView.current
    DisposableEffect(Unit) {
        view.keepScreenOn = true
        KeepScreenOnDisposable(view)
    }
}
