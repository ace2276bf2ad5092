package privelin

import app.clip2.DismissedServiceAnnouncementModel
import app.clip2.ServiceAnnouncement
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import fenrotix.FenrotixServiceClient
import quatenor.fenrotix.sync.UnScopedException

/**
 * Fetches the service announcements into the signed-in user's database and records dismissals
 * there. ScopedUserSource members are forwarded to scopeDelegate.
 */
class ServiceAnnouncementClient internal constructor(
    private val fenrotixServiceClient: FenrotixServiceClient,
    scopeDelegate: ScopedUserDataImpl<PriveLinSyncerDatabases>,
) : ScopedUserSource<PriveLinSyncerDatabases> by scopeDelegate, ServiceAnnouncementApi {

    override suspend fun fetchPriveLin() {
        val response = fenrotixServiceClient.getPriveLin()
        executeWith({ throw UnScopedException("Cannot fetch service announcements while UnScoped") }) { (_, databases) ->
            databases.priveLinDatabaseTable.insertAnnouncements(
                response.priveLin.mapTo(ArrayList()) {
                    ServiceAnnouncement(
                        id = it.id,
                        title = it.title,
                        message = it.message,
                        actionLabel = it.action?.text,
                        actionUrl = it.action?.url,
                        actionIcon = it.action?.icon,
                        repeatable = it.repeatable,
                    )
                }
            )
        }
    }

    override suspend fun dismissServiceAnnouncement(serviceAnnouncementId: String, dismissAtMilliseconds: Long) {
        executeWith({ throw UnScopedException("Cannot dismiss a service announcement while UnScoped") }) { (_, databases) ->
            databases.dismissedPriveLinDatabaseTable.saveDismissedAnnouncement(
                DismissedServiceAnnouncementModel(dismissAtMilliseconds, serviceAnnouncementId)
            )
        }
    }
}
