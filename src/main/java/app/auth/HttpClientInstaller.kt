package app.auth

import authtokens.AuthTokens
import authtokens.TokenAuthProvider
import bearerauth.BearerAuthPlugin
import kotlinx.coroutines.sync.Mutex

class HttpClientInstaller(
    private val plugin: Mutex,
    private val tokenProvider: AuthTokens,
) : (BearerAuthPlugin) -> Unit {
    override fun invoke(config: BearerAuthPlugin) {
        // Every request gets the same fixed tokens; refreshing is handled by
        // ForbiddenRefreshLambda.
        config.provider = TokenAuthProvider(ForbiddenRefreshLambda(), SingleUseBearerLambda(tokenProvider))
        config.mutex = plugin
    }
}
