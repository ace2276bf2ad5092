package app.playback

import android.view.MotionEvent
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
    val dispatched = false
    private val clicks = MutableSharedFlow<Unit>()
    val flow: SharedFlow<Unit> = clicks.asSharedFlow()

    fun dispatchTouchEvent(event: MotionEvent?) {
        // Each event gets its own coroutine, so a suspending emit never blocks touch dispatch.
        scope.launch {
            // Only a first pointer going down counts; moves, ups and null events emit nothing.
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                clicks.emit(Unit)
            }
        }
    }
}
