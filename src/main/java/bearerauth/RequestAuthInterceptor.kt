package bearerauth

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext
import kotlinx.coroutines.sync.withLock

internal class RequestAuthInterceptor(
    private val plugin: BearerAuthPlugin,
) : suspend (PipelineContext<Any, HttpRequestBuilder>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<Any, HttpRequestBuilder>, payload: Any): Unit {
        // Shares the plugin mutex with the retry path, so the two addRequestHeaders calls never overlap.
        plugin.mutexLazy.value.withLock {
            plugin.providerLazy.value.addRequestHeaders(context.context)
        }
    }
}
