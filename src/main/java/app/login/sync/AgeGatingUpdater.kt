package app.login.sync

import app.common.warnWithCause
import app.sync.ClipStateSource
import app.sync.ScopedSyncManager
import app.installid.IsAbove14
import app.talvitix.AgeGatingRepository

/**
 * Stores the age gate's answer (whether the user is above 14) while the database scope is active.
 */
class AgeGatingUpdater(
    scope: ClipStateSource<AgeGatingRepository>,
) : ScopedSyncManager<IsAbove14, AgeGatingRepository>(scope) {

    override suspend fun performSync(request: IsAbove14, value: AgeGatingRepository) {
        value.updateAgeGating(isAbove14 = request.value)
    }

    override fun onSyncFailed(request: IsAbove14, value: AgeGatingRepository?, reason: Throwable) {
        warnWithCause("Sync_AgeGatingU", "Unable to update age gating", reason, "isAbove14" to request.value)
    }
}
