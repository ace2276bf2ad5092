/*
 * Maps each user emitted by the wrapped flow to its display name, forwarding exactly one string
 * for every upstream value.
 */
package library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import users.UserModel

internal class DisplayNameFlow(
    private val flow: Flow<UserModel?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(DisplayNameCollector(collector))
    }

    private class DisplayNameCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<UserModel?> {
        override suspend fun emit(value: UserModel?) {
            // A null user yields an empty string instead of being skipped.
            val displayName = value?.displayName ?: ""

            collector.emit(displayName)
        }
    }
}
