package bearerauth

import qm.i

internal class ProviderInitializer(private val plugin: BearerAuthPlugin) : () -> i {
    override fun invoke(): i {
        // Thrown on first providerLazy access while provider is still null.
        return plugin.provider ?: throw Exception("bearer auth misconfigured")
    }
}
