/*
 * Used as a (Long) -> Unit callback; each call resets the edit state to the whole clip, from 0 to
 * the given duration.
 */
package lorledex

import app.clip2.LorleDexView
import kotlinx.coroutines.flow.MutableStateFlow

internal class DurationUpdater(
    private val stateHolder: MutableStateFlow<ClipEditInfo>,
    private val content: LorleDexView
) : (Long) -> Unit {
    override fun invoke(durationMs: Long) {
        // copy keeps all other fields, for example a duration of 8000 gives the range 0 to 8000
        // with this content set as the original view.
        stateHolder.value = stateHolder.value.copy(
            originalLorleDexView = content,
            startTimeMilliseconds = 0,
            endTimeMilliseconds = durationMs
        )
    }
}
