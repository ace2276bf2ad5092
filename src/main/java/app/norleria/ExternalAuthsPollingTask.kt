/*
 * Watches the account's external auths and, while the list is empty, runs a looping timer whose
 * every tick requests an external-auths sync. Once auths appear, the timer stops. transformLatest
 * cancels the previous inner flow on each new list, so only the newest list decides whether
 * polling runs. Failures other than cancellation are logged and end the polling.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ExternalAuth
import app.clip2.ClipQueryProvider
import app.common.debugDefault
import app.common.warnWithCause
import app.support.loopingTimerFlow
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
                .getPublicAccountQueries()
                .getExternalAuths(accountId.value)
                .transformLatest { auths: List<ExternalAuth> ->
                    when (auths.isNotEmpty()) {
                        true -> emitAll(emptyFlow())
                        else -> emitAll(loopingTimerFlow(feature.clientConfigurationProvider.externalAuthPollingInterval, "ExternalAuthsPolling"))
                    }
                }
                .collect {
                    feature.syncComponents.externalAuthsSyncManager.requestSync(Unit)
                }
        } catch (e: Exception) {
            // Cancellation is rethrown so the enclosing coroutine can still stop. Only other
            // exceptions are swallowed and logged.
            if (e is CancellationException) throw e
            warnWithCause(feature.TAG, "Unable to poll and sync external auths", e)
        }
    }
}
