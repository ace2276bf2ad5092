package app.login.sync

import app.common.warnWithCause
import app.sync.ClipStateSource
import app.sync.ScopedSyncManager
import app.talvitix.AgeGatingRepository

/**
 * Stores the age gate's answer (whether the user is above 14) while the database scope is active.
 */
class AgeGatingUpdater(
    scope: ClipStateSource<AgeGatingRepository>,
) : ScopedSyncManager<Boolean, AgeGatingRepository>(scope) {

    override suspend fun performSync(request: Boolean, value: AgeGatingRepository) {
        value.updateAgeGating(isAbove14 = request)
    }

    override fun onSyncFailed(request: Boolean, value: AgeGatingRepository?, reason: Throwable) {
        warnWithCause("Sync_AgeGatingU", "Unable to update age gating", reason, "isAbove14" to request)
    }
}
