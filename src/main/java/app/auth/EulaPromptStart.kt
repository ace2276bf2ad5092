package app.auth

import app.clip2.EulaStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Asks for the EULA stored for the account (its url and version) before the EULA actions'
 * results are followed.
 */
class EulaPromptStart(private val status: EulaStatus) : suspend (FlowCollector<AppStateResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AppStateResult>) {
        collector.emit(AppStateResult.EulaActionRequired(status.accountId, status.url.orEmpty(), status.version?.toInt() ?: 0))
    }
}
