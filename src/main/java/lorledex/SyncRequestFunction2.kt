/*
 * Forwards a clip id to the clip state source to request its sync.
 */
package lorledex

import app.sync.ClipStateSourceBase

class SyncRequestFunction2(
    private val clipStateSource: ClipStateSourceBase<String, *>,
) {

    suspend operator fun invoke(clipId: String) {
        clipStateSource.requestSync(clipId)
    }
}
