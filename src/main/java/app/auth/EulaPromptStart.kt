package app.auth

import app.clip2.EulaStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts the sync-following branch with the prompt for the EULA the account has not accepted yet
 * (its url and version), before any accept or decline request comes back.
 */
internal class EulaPromptStart(
    private val status: EulaStatus,
) : suspend (FlowCollector<AppStateResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AppStateResult>) {
        collector.emit(
            AppStateResult.EulaActionRequired(
                accountId = status.accountId,
                eulaUrl = status.url.orEmpty(),
                eulaVersion = (status.version ?: 0L).toInt(),
            )
        )
    }
}
