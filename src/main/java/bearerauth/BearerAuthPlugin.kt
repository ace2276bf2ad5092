/*
 * Sets up a Ktor client plugin that adds auth headers to each request from a provider, and resends
 * a 401 response once after the provider refreshes its token. prepare runs the config block on a
 * new instance, and install adds two interceptors: one in the request pipeline's State phase and
 * one around HttpSend. Both interceptors read the provider and mutex through lazies, so the config
 * block must set them before the first request.
 */
package bearerauth

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.AttributeKey
import kotlinx.coroutines.sync.Mutex

public class BearerAuthPlugin(
    public var provider: AuthProvider? = null,
    public var mutex: Mutex? = null,
) {
    /**
     * Reads provider only on first access; assigning provider after that does not change what the
     * interceptors use.
     */
    public val providerLazy: Lazy<AuthProvider> = lazy(ProviderInitializer(this))
    public val mutexLazy: Lazy<Mutex> = lazy(MutexInitializer(this))

    public companion object Feature : HttpClientPlugin<BearerAuthPlugin, BearerAuthPlugin> {
        override val key: AttributeKey<BearerAuthPlugin> = AttributeKey("BearerAuth")

        // The instance starts with provider and mutex both null, so block must assign both.
        override fun prepare(block: BearerAuthPlugin.() -> Unit): BearerAuthPlugin = BearerAuthPlugin().apply(block)

        override fun install(
            plugin: BearerAuthPlugin,
            scope: HttpClient,
        ) {
            val requestAuth = RequestAuthInterceptor(plugin)
            scope.requestPipeline.intercept(HttpRequestPipeline.State) { requestAuth(this, it) }
            // marks requests that were already retried after a token refresh
            val authRequestKey = AttributeKey<Unit>("auth-request")
            val responseAuth = ResponseAuthInterceptor(
                authRequestKey,
                plugin,
            )
            // Wrapping HttpSend lets the interceptor see each response and send the retry through
            // the same sender.
            scope.plugin(HttpSend).intercept { request -> responseAuth(this, request) }
        }
    }
}
