package bearerauth

import kotlinx.coroutines.sync.withLock
import sn.e_2

internal class RequestAuthInterceptor(
    private val plugin: BearerAuthPlugin,
) : suspend (e_2<Any, um.e_2>, Any) -> Unit {
    override suspend fun invoke(context: e_2<Any, um.e_2>, payload: Any): Unit {
        // Shares the plugin mutex with the retry path, so the two b calls never overlap.
        plugin.mutexLazy.value.withLock {
            plugin.providerLazy.value.b(context.e)
        }
    }
}
