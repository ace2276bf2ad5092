/*
 * Supplies the configured auth provider to providerLazy, throwing when provider is null.
 */
package bearerauth

import io.ktor.client.plugins.auth.AuthProvider

internal class ProviderInitializer(private val plugin: BearerAuthPlugin) : () -> AuthProvider {
    override fun invoke(): AuthProvider {
        return plugin.provider ?: throw Exception("bearer auth misconfigured")
    }
}
