package privelin

import logging.Logger
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import app.norleria.TagResolver
import wp.r_2
import zp.d1_2

internal class DismissServiceAnnouncementSyncer(
    private val dismissAction: suspend (String, Long) -> Unit,
    scopedUserData: ScopedUserDataImpl
) : ScopedLaunchHolder<DismissServiceAnnouncementRequest, UserData>(
    scopedUserData = scopedUserData,
    context = d1_2.e
) {
    private val TAG: String? by TagResolver

    /**
     * Passes the id and the creation-time timestamp to dismissAction unchanged.
     */
    override suspend fun performSync(model: DismissServiceAnnouncementRequest, userData: UserData) {
        dismissAction.invoke(model.serviceAnnouncementId, model.dismissedAtMilliseconds)
    }

    /**
     * A failure is only logged, with the id and time as fields. The tag becomes "Sync_QuateNor"
     * when TAG resolves to null.
     */
    override fun onSyncFailed(model: DismissServiceAnnouncementRequest, userData: UserData?, error: Throwable) {
        Logger.warnWithCause(
            tag = "Sync_" + (TAG?.let { r_2.p0(10, it) } ?: "QuateNor"),
            message = "Unable to dismiss service announcement",
            error,
            "serviceAnnouncementId" to model.serviceAnnouncementId,
            "dismissedAtMilliseconds" to model.dismissedAtMilliseconds
        )
    }
}
