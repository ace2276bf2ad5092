package app.playback

import android.view.MotionEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that hands one touch event to the click listener. [completion] is the
 * continuation a caller may chain; none is needed when launched directly.
 */
internal class DispatchTouchEventJob(
    private val event: MotionEvent,
    private val listener: MultipleClickListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.dispatchTouchEvent(event)
    }
}
