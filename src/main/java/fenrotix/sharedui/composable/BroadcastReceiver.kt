package fenrotix.sharedui.composable

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.share2.FilteredReceiver

@Composable
fun registerReceiver(
    context: Context,
    broadcastReceiver: FilteredReceiver
) {
    // Keyed on context, so a new context disposes the old registration before registering again.
    DisposableEffect(
        key1 = context
    ) {
    // Register the BroadcastReceiver to the context when this composable is first composed
        if (broadcastReceiver.registered.not()) {
            // This branch runs only when the flag is false, so it always sets it to true.
            broadcastReceiver.registered = broadcastReceiver.registered.not()
            context.registerReceiver(broadcastReceiver, broadcastReceiver.intentFilter)
        }
        // Unregister the BroadcastReceiver when the component is disposed
        ReceiverDisposable(broadcastReceiver, context)
    }
}
