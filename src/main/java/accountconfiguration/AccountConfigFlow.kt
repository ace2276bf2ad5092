/*
 * Wraps a flow of optional account configurations so collectors never see null: each upstream
 * value passes through a nested collector that forwards it, or a default-constructed response in
 * its place.
 */
package accountconfiguration

import app.accountconfiguration.AccountConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountConfigFlow(val configFlow: Flow<AccountConfigurationResponse?>) : Flow<AccountConfigurationResponse> {
    override suspend fun collect(collector: FlowCollector<AccountConfigurationResponse>) {
        // Each collect call starts a fresh upstream collection with a new wrapping collector.
        configFlow.collect(AccountConfigFlowCollector(collector))
    }

    class AccountConfigFlowCollector(val collector: FlowCollector<AccountConfigurationResponse>) :
        FlowCollector<AccountConfigurationResponse?> {
        override suspend fun emit(value: AccountConfigurationResponse?) {
            // A missing configuration is replaced by a default one
            collector.emit(value ?: AccountConfigurationResponse())
        }
    }
}
