package app.clip.sync

import app.common.Logger as AppLog
import kotlinx.coroutines.Dispatchers
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData

internal class MarkClipViewedWorker(
    private val repository: ScopedGalleryClient,
    scopedUserData: ScopedUserDataImpl<*>
) : ScopedLaunchHolder<ViewClipId, UserData<*>>(scopedUserData, Dispatchers.IO) {
    // Log tag: "Sync_" followed by the first ten characters of the class name
    private val tag: String
        get() = "Sync_" + (MarkClipViewedWorker::class.simpleName?.take(10) ?: "ClipApp")

    /**
     * Failures are only logged, with the clip id attached. Nothing is rethrown or shown to the
     * user.
     */
    override fun onSyncFailed(model: ViewClipId, scope: UserData<*>?, error: Throwable) {
        AppLog.error(
            tag,
            "Unable to mark clip viewed",
            error,
            "viewClipId" to model
        )
    }

    override suspend fun performSync(model: ViewClipId, scope: UserData<*>) {
        // The mark runs under ViewClipUnscopedStub through executeWith, not under the UserData<*>
        // scope passed in.
        repository.executeWith(ViewClipUnscopedStub, ViewClipFlow(model.id, repository)::invoke)
    }
}
