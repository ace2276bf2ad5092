package app.clientconfig

import cq.g1_2
import cq.g_2
import cq.h_2

/**
 * Each upstream emission is turned into one ClipBumperEnabled value for the collector.
 */
class FlagFlowTwo (val upstream: g1_2): g_2<ClipBumperEnabled> {
    override suspend fun b(collector: h_2<ClipBumperEnabled>) {
        upstream.b(FlagFlowTwoCollector(collector))
    }
}
