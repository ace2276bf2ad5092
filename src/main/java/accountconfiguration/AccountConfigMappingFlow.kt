/*
 * Maps a flow of account configuration responses to a flow of their experiments sections, emitting
 * exactly one value for each upstream value.
 */
package accountconfiguration

import app.accountconfiguration.AccountConfigurationResponse
import app.experiments2.ExperimentsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountConfigMappingFlow(val configFlow: Flow<AccountConfigurationResponse>) :
    Flow<ExperimentsResponse> {
    override suspend fun collect(collector: FlowCollector<ExperimentsResponse>) {
        configFlow.collect(AccountConfigMappingCollector(collector))
    }

    class AccountConfigMappingCollector(val collector: FlowCollector<ExperimentsResponse>) :
        FlowCollector<AccountConfigurationResponse> {
        override suspend fun emit(value: AccountConfigurationResponse) {
            // Only the experiments field moves downstream; every other part of the response is
            // dropped.
            collector.emit(value.experiments)
        }
    }
}
