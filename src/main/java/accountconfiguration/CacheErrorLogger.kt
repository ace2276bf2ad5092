/*
 * Logs a failure to parse the cached account configuration JSON with its cause, then emits null so
 * the collector still gets a value.
 */
package accountconfiguration

import app.accountconfiguration.AccountConfigurationResponse
import app.common.errorWithCause
import kotlinx.coroutines.flow.FlowCollector

class CacheErrorLogger(
    val collector: FlowCollector<AccountConfigurationResponse?>,
    val error: Throwable,
) {
    suspend operator fun invoke() {
        errorWithCause(
            AccountConfigurationProviderImpl.TAG,
            "Unable to parse cached json for account configuration",
            error
        )
        collector.emit(null)
    }
}
