/*
 * Lifecycle observer that forwards each event and its source to whatever lambda the given State
 * holds when the event arrives.
 */
package fenrotix.sharedui.composable

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class StateObserver(val state: State<(LifecycleOwner, Lifecycle.Event) -> Unit>) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = state.value(source, event)
}
