package app.clientconfig

import cq.g1_2
import cq.g_2
import cq.h_2

/**
 * Each upstream emission is turned into one TranscodingEnabled value for the collector.
 */
class FlagFlow(val upstream: g1_2) : g_2<TranscodingEnabled> {
    override suspend fun b(collector: h_2<TranscodingEnabled>) {
        upstream.b(FlagFlowCollector(collector))
    }
}
