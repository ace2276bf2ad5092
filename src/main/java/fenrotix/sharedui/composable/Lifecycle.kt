/*
 * Turns lifecycle events of the current LifecycleOwner into AppVisibility callbacks.
 * OnLifecycleEvent registers a StateObserver on the owner's lifecycle and removes it through
 * LifecycleDisposable when the effect ends. onAppVisibilityChanged hands it an observer that
 * reports BACKGROUND on stop, DESTROY on destroy, and FOREGROUND on a start after either.
 */
package fenrotix.sharedui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun onAppVisibilityChanged(onEvent: (AppVisibility) -> Unit) {
    /** When the user opens up multiple apps on their device, this composable will receive different states. */
    val currentOnEvent = rememberUpdatedState(onEvent)
    // Plain remember, so it starts false again whenever this composable enters composition anew.
    val isStopped = remember { mutableStateOf(false) }
    val isDestroyed = rememberSaveable { mutableStateOf(false) }
    val observer: (LifecycleOwner, Lifecycle.Event) -> Unit = remember(
        isStopped,
        isDestroyed,
        currentOnEvent
    ) {
        { _, e ->
            when (e) {
                // A start with neither flag set, as on the first start, reports nothing; otherwise
                // both flags are cleared and FOREGROUND is reported once.
                Lifecycle.Event.ON_START -> when {
                    (isStopped.value || isDestroyed.value) -> {
                        isDestroyed.value = false
                        isStopped.value = false
                        currentOnEvent.value(AppVisibility.FOREGROUND)
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    currentOnEvent.value(AppVisibility.BACKGROUND)
                    isStopped.value = true
                }

                Lifecycle.Event.ON_DESTROY -> {
                    currentOnEvent.value(AppVisibility.DESTROY)
                    isDestroyed.value = true
                }

                else -> Unit
            }
        }
    }
    OnLifecycleEvent(observer)
}

@Composable
fun OnLifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val currentOnEvent = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed on the owner, so a new owner removes the old observer and registers one on the new
    // lifecycle.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = StateObserver(currentOnEvent)
        lifecycle.addObserver(observer)
        LifecycleDisposable(lifecycle, observer)
    }
}
