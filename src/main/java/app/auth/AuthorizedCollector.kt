/*
 * Turns each EulaStatus into whether its EULA was accepted; a null status counts as not accepted.
 */
package app.auth

import app.clip2.EulaStatus
import kotlinx.coroutines.flow.FlowCollector

class AuthorizedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<EulaStatus?> {
    override suspend fun emit(value: EulaStatus?) {
        collector.emit(value?.eulaAccepted ?: false)
    }
}
