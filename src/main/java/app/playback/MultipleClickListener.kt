package app.playback

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class MultipleClickListener(
    scope: LifecycleCoroutineScope
) {
    val scope: CoroutineScope = scope
    // Touches are tracked for the debug settings overlay in the internal (game-dev) build only.
    val dispatched = environment.BuildFlavor.CURRENT == environment.BuildFlavor.GAME_DEV
    private val clicks = MutableSharedFlow<Unit>()
    private var downs = 0
    private var lastDown = 0L
    val flow: SharedFlow<Unit> = clicks.asSharedFlow()

    fun dispatchTouchEvent(event: MotionEvent?) {
        // Each event gets its own coroutine, so a suspending emit never blocks touch dispatch.
        scope.launch {
            // Only a first pointer going down counts; moves, ups and null events emit nothing.
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                // A multiple click: [CLICKS] downs, each within the double-tap timeout of the one before.
                downs = if (event.eventTime - lastDown <= ViewConfiguration.getDoubleTapTimeout()) downs + 1 else 1
                lastDown = event.eventTime
                if (downs < CLICKS) return@launch
                downs = 0
                clicks.emit(Unit)
            }
        }
    }

    private companion object {
        const val CLICKS = 3
    }
}
