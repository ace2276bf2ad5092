/*
 * Fills a BearerAuthPlugin config with an already built bearer provider and the given Mutex, so
 * several clients can be handed the same lock.
 */
package app.auth

import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import bearerauth.BearerAuthPlugin
import kotlinx.coroutines.sync.Mutex

class HttpClientConfigurer(
    private val bearerPlugin: BearerAuthProvider,
    private val pluginSettings: Mutex,
) : (BearerAuthPlugin) -> Unit {
    override fun invoke(config: BearerAuthPlugin) {
        config.provider = bearerPlugin
        config.mutex = pluginSettings
    }
}
