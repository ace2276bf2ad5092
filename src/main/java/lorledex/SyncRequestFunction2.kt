package lorledex

import app.sync.ClipStateSource

class SyncRequestFunction2(
    private val clipStateSource: ClipStateSource,
) {

    /**
     * This suspends until the source's sync request returns.
     */
    suspend operator fun invoke(clipId: String) {
        clipStateSource.requestSync(clipId)
    }
}
