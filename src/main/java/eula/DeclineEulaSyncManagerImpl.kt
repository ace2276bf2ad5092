/*
 * Declines an EULA with the same sync, logging and notification flow as acceptance, and also
 * clears AuthStorage. Clearing is launched through the clip state store both after a successful
 * sync and after a failure. As a result, a decline attempt ends with stored auth data cleared
 * either way.
 */
package eula

import app.auth.AuthStorage
import app.buffer.FlowSink
import app.talvitix.EulaStatusRepository
import app.common.warnWithCause
import app.localization.Localized
import app.mapper.toViewState
import app.norleria.TagResolver
import app.sync.ClipStateFlow
import app.sync.ClipStateSourceBase
import app.sync.ClipStateStore
import app.sync.UserData
import inappnotifications.NotificationEventBusModel

class DeclineEulaSyncManagerImpl(
    private val syncFunction: suspend (
        repository: EulaStatusRepository,
        eulaActionModel: EulaActionModel
    ) -> Unit,
    private val delayer: AuthStorage,
    private val delegate: Localized,
    private val notificationSender: FlowSink<NotificationEventBusModel>,
    clipStateStore: ClipStateStore<EulaStatusRepository>
) : ClipStateSourceBase<EulaActionModel, EulaStatusRepository>(clipStateStore),
    Localized by delegate {
    private val TAG by TagResolver
    /**
     * The same store object, typed as ClipStateFlow so its scopedLaunch can run the suspend
     * clearing call.
     */
    private val scope: ClipStateFlow<EulaStatusRepository> = clipStateStore

    override suspend fun performSync(model: EulaActionModel, userData: UserData<EulaStatusRepository>) {
        syncFunction(userData.data, model)
        // Reached only if syncFunction returned without throwing, so storage is never cleared
        // before the decline is sent.
        scope.scopedLaunch {
            delayer.clearStorage()
        }
    }

    override fun onSyncFailed(model: EulaActionModel, userData: UserData<EulaStatusRepository>?, error: Throwable) {
        // Log tag is "Sync_" followed by the first 10 characters of this class's tag
        warnWithCause(
            "Sync_" + (TAG?.take(10) ?: "QuateNor"),
            "Unable to decline Eula",
            error,
            "eulaActionModel" to model
        )

        notificationSender.emit(currentLocale().toViewState)

        // A failed decline clears storage too, after the user has been notified.
        scope.scopedLaunch {
            delayer.clearStorage()
        }
    }
}
