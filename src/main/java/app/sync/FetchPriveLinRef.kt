/*
 * Adapts ServiceAnnouncementClient to a no-argument suspend function that calls fetchPriveLin.
 */
package app.sync

import privelin.ServiceAnnouncementClient

class FetchPriveLinRef(
    private val receiver: ServiceAnnouncementClient
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.fetchPriveLin()
    }
}
