/*
 * Contract that saves one DismissedServiceAnnouncementModel per call.
 */
package app.talvitix

import app.clip2.DismissedServiceAnnouncementModel

interface DismissedAnnouncementRepository {
    fun saveDismissedAnnouncement(model: DismissedServiceAnnouncementModel)
}
