package app.norleria

import app.auth.AccountId
import app.clip2.ClipGalleryView
import app.clip2.ClipQueryProvider
import app.common.debugDefault
import app.common.warnWithCause
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

class ExternalAuthsPollingTask(
    private val feature: FenrotixFeature,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        accountId: AccountId,
        session: ClipQueryProvider,
    ) {
        try {
            debugDefault("Starting external auths polling controller")
            session
                .getClipSessionQueries()
                .observeAll(accountId, false)
                .transformLatest { auths: List<ClipGalleryView> ->
                    when (auths.isNotEmpty()) {
                        // Polling runs only while the list is empty; transformLatest cancels the
                        // running interval flow whenever a new list arrives.
                        true -> emitAll(emptyFlow())
                        else -> emitAll(feature.settings.features.tagIntervalFlow("ExternalAuthsPolling"))
                    }
                }
                .collect {
                    feature.component.syncManager.requestSync(Unit)
                }
        } catch (e: Exception) {
            // Rethrown so cancelling the scope stops polling instead of being logged as a failure.
            if (e is CancellationException) throw e
            // Any other failure ends polling after this warning, with no retry.
            warnWithCause(feature.TAG, "Unable to poll and sync external auths", e)
        }
    }
}
