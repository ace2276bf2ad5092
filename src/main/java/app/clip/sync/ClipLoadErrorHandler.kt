/*
 * Runs a supplied suspend action for a clip id through ScopedLaunchHolder on Dispatchers.IO, and
 * logs a warning tagged with that clip id when the action fails.
 */
package app.clip.sync

import app.common.warnWithCause
import kotlinx.coroutines.Dispatchers
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData

internal class ClipLoadErrorHandler(
    private val errorAction: suspend (String) -> Unit,
    scope: ScopedUserDataImpl<*>,
) : ScopedLaunchHolder<String, UserData<*>>(scope, Dispatchers.IO) {
    // "Sync_" followed by at most 10 characters of the class name
    private val TAG: String
        get() = "Sync" + '_' + (ClipLoadErrorHandler::class.simpleName?.take(10) ?: "QuateNor")

    override suspend fun performSync(model: String, scope2: UserData<*>) = errorAction(model)
    /**
     * This only logs: the error is not rethrown or retried here, and scope2 may be null.
     */
    override fun onSyncFailed(model: String, scope2: UserData<*>?, error: Throwable) {
        warnWithCause(
            TAG,
            "Unable to get user clip",
            error,
            "clipId" to model,
        )
    }
}
