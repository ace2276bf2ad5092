/*
 * Builds a CioEngine from a new default config, after the client builder has adjusted it. The
 * config must be complete before the engine is constructed. toString labels the factory "CIO".
 */
package app.net2

import app.adapters.EngineFactory
import app.adapters.HttpEngine
import app.client.ClientConfig

object CioEngineFactory : EngineFactory<CioEngineConfig> {
    override fun create(block: ClientConfig.Builder): HttpEngine {
        val config = CioEngineConfig()
        block.configure(config)
        return CioEngine(config)
    }

    override fun toString(): String {
        return "CIO"
    }
}
