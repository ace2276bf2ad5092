/*
 * Suspending operations that fetch announcements and dismiss one by id and time.
 */
package privelin

interface ServiceAnnouncementApi {

    suspend fun fetchPriveLin()

    suspend fun dismissServiceAnnouncement(
        serviceAnnouncementId: String,
        dismissAtMilliseconds: Long
    )
}
