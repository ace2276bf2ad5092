package bearerauth

import kotlinx.coroutines.sync.Mutex
import om.a0_2
import om.y0_2
import om.z_2
import qm.i

public class BearerAuthPlugin(
    public var provider: i? = null,
    public var mutex: Mutex? = null,
) {
    /**
     * Both values are read on first use, so provider and mutex can still be set in the install
     * block; changes after first access are ignored.
     */
    public val providerLazy: Lazy<i> = lazy(ProviderInitializer(this))
    public val mutexLazy: Lazy<Mutex> = lazy(MutexInitializer(this))

    public companion object Feature : z_2<BearerAuthPlugin, BearerAuthPlugin> {
        override val key: on.a_2<BearerAuthPlugin> = on.a_2("BearerAuth")

        override fun b(block: BearerAuthPlugin.() -> Unit): BearerAuthPlugin = BearerAuthPlugin().apply(block)

        override fun a(
            plugin: BearerAuthPlugin,
            scope: hm.e_2,
        ) {
            scope.q.f(um.g_2.g, RequestAuthInterceptor(plugin))
            // marks requests that were already retried after a token refresh
            val authRequestKey = on.a_2<Unit>("auth-request")
            a0_2.a(scope, y0_2.c).b.add(
                ResponseAuthInterceptor(
                    authRequestKey,
                    plugin,
                ),
            )
        }
    }
}
