/*
 * Saves a DismissedServiceAnnouncementModel by passing it straight to addDismissedAnnouncement,
 * with no transaction and no checks around the call.
 */
package app.talvitix

import app.clip2.ClipQueries2
import app.clip2.DismissedServiceAnnouncementModel

class DismissedAnnouncementRepositoryImpl(
    private val dismissedServiceAnnouncementModelQueries: ClipQueries2
) : DismissedAnnouncementRepository {
    override fun saveDismissedAnnouncement(model: DismissedServiceAnnouncementModel) {
        dismissedServiceAnnouncementModelQueries.addDismissedAnnouncement(model)
    }
}
