/*
 * Function object that forwards each string it receives to the holder's emit.
 */
package lorledex

import app.sync.ValueFlowHolder

private class RequestSyncReference(private val receiver : ValueFlowHolder<String>) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        receiver.emit(value)
    }
}
