package app.sync

import privelin.ServiceAnnouncementClient

class DismissServiceAnnouncementRef(
    private val receiver: ServiceAnnouncementClient
) : suspend (String, Long) -> Unit {
    /**
     * Passes the id and the dismissal time on to the client unchanged.
     */
    override suspend fun invoke(serviceAnnouncementId: String, dismissAtMilliseconds: Long) {
        receiver.dismissServiceAnnouncement(serviceAnnouncementId, dismissAtMilliseconds)
    }
}
