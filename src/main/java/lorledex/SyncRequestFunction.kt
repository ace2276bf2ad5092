/*
 * Function object that forwards each clip id it receives to the sync value holder.
 */
package lorledex

import app.sync.ValueFlowHolder

class SyncRequestFunction(
    private val syncManager: ValueFlowHolder<String>
) : (String) -> Unit {
    override fun invoke(clipId: String) {
        syncManager.emit(clipId)
    }
}
