/*
 * Runs a dismissal through ScopedLaunchHolder on the IO dispatcher. performSync forwards the
 * request's id and timestamp to the injected dismissAction, and onSyncFailed logs any failure.
 * Neither override reads userData; the scoped user data comes in through the constructor.
 */
package privelin

import app.common.Logger
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import app.norleria.TagResolver
import kotlinx.coroutines.Dispatchers

internal class DismissServiceAnnouncementSyncer(
    private val dismissAction: suspend (String, Long) -> Unit,
    scopedUserData: ScopedUserDataImpl<*>
) : ScopedLaunchHolder<DismissServiceAnnouncementRequest, UserData<*>>(
    scopedUserData = scopedUserData,
    context = Dispatchers.IO
) {
    private val TAG: String? by TagResolver

    /**
     * The time passed on is the one stamped when the request was built, not the time this sync
     * runs.
     */
    override suspend fun performSync(model: DismissServiceAnnouncementRequest, userData: UserData<*>) {
        dismissAction.invoke(model.serviceAnnouncementId, model.dismissedAtMilliseconds)
    }

    /**
     * A failure is only logged, with the id and time as fields. The tag becomes "Sync_QuateNor"
     * when TAG resolves to null.
     */
    override fun onSyncFailed(model: DismissServiceAnnouncementRequest, userData: UserData<*>?, error: Throwable) {
        // TAG is cut to its first 10 characters, so a longer tag still yields "Sync_" plus ten
        // characters.
        Logger.warnWithCause(
            tag = "Sync_" + (TAG?.let { it.take(10) } ?: "QuateNor"),
            message = "Unable to dismiss service announcement",
            error,
            "serviceAnnouncementId" to model.serviceAnnouncementId,
            "dismissedAtMilliseconds" to model.dismissedAtMilliseconds
        )
    }
}
