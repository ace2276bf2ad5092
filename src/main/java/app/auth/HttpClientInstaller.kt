/*
 * Fills a BearerAuthPlugin config with a newly built bearer provider over fixed tokens, plus the
 * given Mutex.
 */
package app.auth

import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import bearerauth.BearerAuthPlugin
import kotlinx.coroutines.sync.Mutex

class HttpClientInstaller(
    private val plugin: Mutex,
    private val tokenProvider: BearerTokens,
) : (BearerAuthPlugin) -> Unit {
    override fun invoke(config: BearerAuthPlugin) {
        // Token loading always returns the given tokens through SingleUseBearerLambda; with realm
        // null, any Bearer challenge applies whatever its realm.
        config.provider = BearerAuthProvider(ForbiddenRefreshLambda, SingleUseBearerLambda(tokenProvider), realm = null)
        config.mutex = plugin
    }
}
