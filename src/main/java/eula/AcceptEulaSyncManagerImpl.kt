/*
 * Accepts an EULA by passing the repository held in the user data, plus the action model, to the
 * injected syncFunction. On failure, onSyncFailed logs a warning with the model attached and emits
 * a notification built from the current locale. Localized calls such as currentLocale go to the
 * source delegate.
 */
package eula

import app.buffer.FlowSink
import app.talvitix.EulaStatusRepository
import app.common.warnWithCause
import app.localization.Localized
import app.mapper.toViewState
import app.norleria.TagResolver
import app.sync.ClipStateSourceBase
import app.sync.ClipStateStore
import app.sync.UserData
import inappnotifications.NotificationEventBusModel

class AcceptEulaSyncManagerImpl(
    private val syncFunction: suspend (repository: EulaStatusRepository, eulaActionModel: EulaActionModel) -> Unit,
    private val source: Localized,
    private val notificationSender: FlowSink<NotificationEventBusModel>,
    clipStateStore: ClipStateStore<EulaStatusRepository>
) : ClipStateSourceBase<EulaActionModel, EulaStatusRepository>(clipStateStore),
    Localized by source {
    private val TAG by TagResolver

    override suspend fun performSync(model: EulaActionModel, userData: UserData<EulaStatusRepository>) {
        syncFunction(userData.data, model)
    }

    override fun onSyncFailed(model: EulaActionModel, userData: UserData<EulaStatusRepository>?, error: Throwable) {
        // Log tag is "Sync_" followed by the first 10 characters of this class's tag
        warnWithCause(
            "Sync_" + (TAG?.take(10) ?: "QuateNor"),
            "Unable to accept Eula",
            error,
            "eulaActionModel" to model
        )

        // Shows the user a locale-specific notice about the failed acceptance.
        notificationSender.emit(currentLocale().toViewState)
    }
}
