/*
 * Models user interactions with a service announcement, where every case carries the announcement
 * so handlers know which one was clicked, closed or viewed.
 */
package library

import app.clip2.ServiceAnnouncement

internal sealed class ServiceAnnouncementAction {
    data class ActionButtonClicked(val serviceAnnouncement: ServiceAnnouncement) : ServiceAnnouncementAction()
    data class CloseButtonClicked(val serviceAnnouncement: ServiceAnnouncement) : ServiceAnnouncementAction()
    data class ServiceAnnouncementViewed(val serviceAnnouncement: ServiceAnnouncement) : ServiceAnnouncementAction()
}
