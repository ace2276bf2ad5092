/*
 * Suspending function that emits each given id into the shared value holder.
 */
package lorledex

import app.sync.ValueFlowHolder

class RequestSyncFunction(
    private val channel: ValueFlowHolder<String>
) : suspend (String) -> Unit {
    override suspend fun invoke(id: String) {
        channel.emit(id)
    }
}
