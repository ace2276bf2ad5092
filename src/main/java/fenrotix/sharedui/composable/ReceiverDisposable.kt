/*
 * Effect result that unregisters the receiver from the context when registerReceiver's effect is
 * disposed.
 */
package fenrotix.sharedui.composable

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.share2.FilteredReceiver

internal class ReceiverDisposable(
    private val receiver: FilteredReceiver,
    private val context: Context,
) : DisposableEffectResult {

    override fun dispose() {
        // The flag is cleared before unregistering, so a second dispose skips the unregister call.
        if (receiver.registered) {
            receiver.registered = false
            context.unregisterReceiver(receiver)
        }
    }
}
