/*
 * Follows the same pattern as the dismiss syncer but uses a Unit model. Each sync invokes the
 * injected fetchAction on the IO dispatcher through ScopedLaunchHolder. A failure is logged
 * without extra fields.
 */
package privelin

import app.common.Logger
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import app.norleria.TagResolver
import kotlinx.coroutines.Dispatchers

internal class FetchServiceAnnouncementSyncer(
    private val fetchAction: suspend () -> Unit,
    scopedUserData: ScopedUserDataImpl<*>
) : ScopedLaunchHolder<Unit, UserData<*>>(
    scopedUserData = scopedUserData,
    context = Dispatchers.IO
) {
    private val TAG: String? by TagResolver

    /**
     * The model carries no data, so fetchAction alone decides what is fetched and how results are
     * stored.
     */
    override suspend fun performSync(model: Unit, userData: UserData<*>) {
        fetchAction.invoke()
    }

    /**
     * A failure is only logged. The tag falls back to "Sync_QuateNor" when TAG resolves to null.
     */
    override fun onSyncFailed(model: Unit, userData: UserData<*>?, error: Throwable) {
        // The tag is truncated as in the dismiss syncer: "Sync_" plus at most 10 characters of
        // TAG.
        Logger.warnWithCause(
            tag = "Sync_" + (TAG?.let { it.take(10) } ?: "QuateNor"),
            message = "Unable to fetch service announcements",
            error
        )
    }
}
