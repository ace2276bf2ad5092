/*
 * Reacts to overlay state changes. When the overlay becomes Hidden, it clears the page type and
 * reports a session start time to the owner's analytics controller.
 */
package lorledex

import app.clip.OverlayState
import kotlinx.coroutines.flow.MutableStateFlow
import analytics3.PageType
import java.util.concurrent.TimeUnit

internal class LorleDexClosedEffect(
    private val stateFlow: MutableStateFlow<PageType?>,
    private val owner: LorleDexViewModel
) : Function1<OverlayState, Unit> {

    override fun invoke(state: OverlayState) {
        if (state == OverlayState.Hidden) {
            stateFlow.value = null
            // Monotonic nanoTime converted to milliseconds, not wall-clock time.
            owner.analyticsController.trackSessionStart(TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))
        }
    }
}
