/*
 * Bundles the announcement store and the dismissed-announcement repository so both travel together
 * as one value.
 */
package privelin

import app.talvitix.DismissedAnnouncementRepository
import app.talvitix.ServiceAnnouncementStore

data class PriveLinSyncerDatabases(
    val priveLinDatabaseTable: ServiceAnnouncementStore,
    val dismissedPriveLinDatabaseTable: DismissedAnnouncementRepository
)
