package gamelogs

import app.common.Logger
import app.norleria.TagResolver
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import kotlinx.coroutines.Dispatchers

/**
 * Passes each log collection request to collectAction while an account is in scope.
 */
class GameClientLogSyncer(
    private val collectAction: suspend (GameClientLogsRequest) -> Any?,
    scopedUserData: ScopedUserDataImpl<Unit>
) : ScopedLaunchHolder<GameClientLogsRequest, UserData<Unit>>(
    scopedUserData = scopedUserData,
    context = Dispatchers.IO
) {
    private val TAG: String? by TagResolver

    override suspend fun performSync(model: GameClientLogsRequest, userData: UserData<Unit>) {
        collectAction.invoke(model)
    }

    /**
     * A failure is only logged, with the correlation id as a field.
     */
    override fun onSyncFailed(model: GameClientLogsRequest, userData: UserData<Unit>?, error: Throwable) {
        Logger.warnWithCause(
            tag = "Sync_" + (TAG?.let { it.take(10) } ?: "QuateNor"),
            message = "Unable to collect game client logs",
            error,
            "correlationId" to model.correlationId
        )
    }
}
