package app.clientconfig

import cq.g1_2
import cq.g_2
import cq.h_2

/**
 * Each upstream emission is turned into one LocalTranscodingUnsupportedDevices value for the
 * collector.
 */
class DevicesFlow(val upstream: g1_2) : g_2<LocalTranscodingUnsupportedDevices> {
    override suspend fun b(collector: h_2<LocalTranscodingUnsupportedDevices>) {
        upstream.b(DevicesFlowCollector(collector))
    }
}
