/*
 * Creates a local clip for an UploadStatus through the injected creator, passing Dispatchers.IO to
 * the ScopedLaunchHolder base; failures are only logged.
 */
package app.clip.sync

import app.common.warn
import app.common.logTag
import app.sync.CreateLocalClipRef
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import kotlinx.coroutines.Dispatchers

class ClipCreationErrorHandler(private val creator: CreateLocalClipRef, userData: ScopedUserDataImpl<*>) :
    ScopedLaunchHolder<UploadStatus, UserData<*>>(userData, Dispatchers.IO) {

    private companion object {
        private val TAG by logTag()
    }

    override suspend fun performSync(status: UploadStatus, userData: UserData<*>) {
        creator(status)
    }

    /**
     * Only the model goes into the warning; the error is neither logged nor rethrown.
     */
    override fun onSyncFailed(model: UploadStatus, userData: UserData<*>?, error: Throwable) {
        warn(TAG, "Unable to create a debug $model clip locally")
    }
}
