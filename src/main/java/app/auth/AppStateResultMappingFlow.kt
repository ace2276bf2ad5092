/*
 * Maps EulaActionStatus values from the source flow into app states: an in-flight action reads as
 * Ready, a reprompt request becomes EulaActionRequired, and anything else is dropped.
 */
package app.auth

import app.auth.AppStateFeatureImpl.EulaActionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppStateResultMappingFlow(
    val upstream: AppStateSourceFlow,
) : Flow<AppStateResult> {
    override suspend fun collect(collector: FlowCollector<AppStateResult>) {
        upstream.collect(AppStateResultCollector(collector))
    }

    class AppStateResultCollector(
        val downstream: FlowCollector<AppStateResult>,
    ) : FlowCollector<EulaActionStatus> {
        override suspend fun emit(value: EulaActionStatus) {
            val state = when {
                // This check comes first, so a pending action yields Ready even when its request
                // asks for a reprompt.
                value.eulaActionRequestInFlight ->
                    AppStateResult.Ready

                value.request.reprompt -> {
                    AppStateResult.EulaActionRequired(
                        accountId = value.request.accountId,
                        eulaUrl = value.request.url,
                        eulaVersion = value.request.version,
                    )
                }

                else ->
                    // Nothing to emit
                    null
            }

            // Null means nothing is emitted, so downstream keeps the state it last received.
            if (state != null) {
                downstream.emit(state)
            }
        }
    }
}
