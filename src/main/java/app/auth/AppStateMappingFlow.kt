/*
 * Turns each Holder from upstream into one Unknown state and discards its contents, so downstream
 * learns only that something arrived.
 */
package app.auth

import app.auth.AppStateResult.Unknown
import holder.Holder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppStateMappingFlow(val upstream: Flow<Holder>) : Flow<Unknown> {
    override suspend fun collect(collector: FlowCollector<Unknown>) {
        upstream.collect(AppStateCollector(collector))
    }

    class AppStateCollector(
        val downstream: FlowCollector<Unknown>
    ) : FlowCollector<Holder> {
        /**
         * The Holder value is ignored, and one Unknown goes out per upstream emission.
         */
        override suspend fun emit(value: Holder) {
            downstream.emit(Unknown)
        }
    }
}
