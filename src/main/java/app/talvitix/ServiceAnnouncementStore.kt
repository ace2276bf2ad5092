/*
 * Declares batch insertion of service announcements and a Flow of them filtered by one Long
 * argument.
 */
package app.talvitix

import app.clip2.ServiceAnnouncement
import kotlinx.coroutines.flow.Flow

interface ServiceAnnouncementStore {

    fun insertAnnouncements(
        announcements: ArrayList<ServiceAnnouncement>,
    )

    fun observeAnnouncement(
        announcements: Long,
    ): Flow<List<ServiceAnnouncement>>
}
