/*
 * Mutable settings for CioEngine. CioEngineFactory creates them fresh, and the client builder
 * fills them in before the engine is built.
 */
package app.net2

import app.adapters.EngineConfig
import app.analytics.AnalyticsControllerImpl
import crash.state.CrashRequestLimiter

@Suppress("PublicApiImplicitType", "MemberVisibilityCanBePrivate")
class CioEngineConfig : EngineConfig() {
    val endpointConfig: CrashRequestLimiter = CrashRequestLimiter()
    val socketOptions: AnalyticsControllerImpl = AnalyticsControllerImpl()

    var maxConnections: Int = 1000

    /**
     * The default of 15000 ms is 15 seconds.
     */
    var connectTimeoutMillis: Long = 15000
}
