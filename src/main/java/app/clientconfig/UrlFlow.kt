package app.clientconfig

import cq.g1_2
import cq.g_2
import cq.h_2

/**
 * Each upstream emission is turned into one ClipBumperUrl value for the collector.
 */
class UrlFlow (val upstream: g1_2) : g_2<ClipBumperUrl> {
    override suspend fun b(collector: h_2<ClipBumperUrl>) {
        upstream.b(UrlFlowCollector(collector))
    }
}
