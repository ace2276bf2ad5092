/*
 * Bridges a ScopedLaunchHolder running on Dispatchers.IO to one suspend action. The holder decides
 * when performSync and onSyncFailed run, and this class only supplies what each of them does.
 */
package reward

import app.common.Logger
import app.norleria.TagResolver
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import kotlinx.coroutines.Dispatchers

/**
 * Sends each reward claim through sendAction while an account is in scope.
 */
class RewardSyncManagerImpl(
    private val sendAction: suspend () -> Unit,
    scopedUserData: ScopedUserDataImpl<Unit>
) : ScopedLaunchHolder<Unit, UserData<Unit>>(
    scopedUserData = scopedUserData,
    context = Dispatchers.IO
) {
    private val TAG: String? by TagResolver

    override suspend fun performSync(model: Unit, userData: UserData<Unit>) {
        // The Unit model and the user data are not passed on, so each claim is the same call
        // whatever the scope holds.
        sendAction.invoke()
    }

    /**
     * A failure is only logged.
     */
    override fun onSyncFailed(model: Unit, userData: UserData<Unit>?, error: Throwable) {
        // The tag keeps at most 10 characters of TAG, so "RewardSyncManager" would give
        // "Sync_RewardSync"; a null TAG uses a fixed fallback name instead.
        Logger.warnWithCause(
            tag = "Sync_" + (TAG?.let { it.take(10) } ?: "QuateNor"),
            message = "Unable to send reward",
            error
        )
    }
}
