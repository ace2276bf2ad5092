/*
 * Stores service announcements through generated SQLDelight queries. Inserts run together in one
 * transaction, and reads become a Flow that re-runs ActiveAnnouncementsQuery on Dispatchers.IO
 * whenever the queried data changes.
 */
package app.talvitix

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.clip2.ServiceAnnouncement
import app.clip2.ServiceAnnouncementQueries
import app.clip2.ServiceAnnouncementRowMapper
import app.flowutils.wrapFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Concrete implementation for ServiceAnnouncementStore,
 * which requires the generated [ServiceAnnouncementQueries].
 */
class ServiceAnnouncementStoreImpl(
    private val serviceAnnouncementModelQueries: ServiceAnnouncementQueries
) : ServiceAnnouncementStore {

    override fun insertAnnouncements(
        announcements: ArrayList<ServiceAnnouncement>
    ) {
        // An empty list returns before a transaction is opened.
        if (announcements.isEmpty()) {
            return
        }

        // In one transaction, a failing insert rolls back the batch's earlier inserts, and
        // listeners are notified once at commit.
        serviceAnnouncementModelQueries.transaction {
            for (ann in announcements) {
                serviceAnnouncementModelQueries.insertAnnouncement(ann)
            }
        }
    }

    /**
     * The Long argument is bound as lastDismissedAt.
     */
    override fun observeAnnouncement(
        announcements: Long
    ): Flow<List<ServiceAnnouncement>> =
        serviceAnnouncementModelQueries.ActiveAnnouncementsQuery(
            lastDismissedAt = announcements,
            mapper = ServiceAnnouncementRowMapper(serviceAnnouncementModelQueries)
        ).asFlow().mapToList(Dispatchers.IO).wrapFlow()
}
