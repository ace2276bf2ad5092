/*
 * Maps a nullable EulaStatus flow to a Boolean flow through AuthorizedCollector, so a null or
 * unaccepted status yields false.
 */
package app.auth

import app.clip2.EulaStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthorizedFlow(
    private val upstream: Flow<EulaStatus?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AuthorizedCollector(collector))
    }
}
