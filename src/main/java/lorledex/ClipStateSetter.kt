package lorledex

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Set state of the clip state flow.
 */
class ClipStateSetter(
    private val clipState: MutableStateFlow<ClipEditInfo?>
) : (ClipEditInfo) -> Unit {
    /**
     * Replaces the whole value; StateFlow does not re-emit a value equal to the current one.
     */
    override fun invoke(clipEditInfo: ClipEditInfo) {
        clipState.value = clipEditInfo
    }
}
