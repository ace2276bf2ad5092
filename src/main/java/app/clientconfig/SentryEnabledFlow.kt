package app.clientconfig

import cq.g1_2
import cq.g_2
import cq.h_2

/**
 * Each upstream emission is turned into one SentryEnabled value for the collector.
 */
class SentryEnabledFlow(val upstream: g1_2) : g_2<SentryEnabled> {
    override suspend fun b(collector: h_2<SentryEnabled>) {
        upstream.b(SentryEnabledFlowCollector(collector))
    }
}
