package bearerauth

import kotlinx.coroutines.sync.withLock
import logging.Logger
import om.e1_2
import zm.w_2

internal class ResponseAuthInterceptor(
    private val authRequestKey: on.a_2<Unit>,
    private val plugin: BearerAuthPlugin,
) : suspend (e1_2, um.e_2) -> im.a_2 {
    override suspend fun invoke(context: e1_2, request: um.e_2): im.a_2 {
        var newCall = context.a(request)

        val status = newCall.e().g()
        val method = newCall.d().getMethod()
        val pathSegments = newCall.d().getUrl().d
        when (val error =
            when (status.a) {
                in 400..499 -> if (status != w_2.l) {
                    "ClientRequestException"
                } else {
                    null
                }
                in 500..599 -> "ServerResponseException"
                else -> {
                    null
                }
            }) {
            null -> {}
            else -> {
                Logger.log(
                    "Network",
                    "Network Error: $error - ${method.a}:" +
                        // numeric segments are masked in the message
                        pathSegments.joinToString("/") { segment ->
                            if (segment.isNotEmpty() && segment.all(Char::isDigit)) "{id}" else segment
                        },
                    "httpResponseCode" to status.a,
                    "url" to pathSegments.joinToString("/"),
                )
            }
        }
        if (newCall.e().g() != w_2.l) return newCall
        // A request already carrying authRequestKey is returned as is and starts no retry loop of
        // its own.
        if (newCall.d().getAttributes().b(authRequestKey)) return newCall
        // retries with refreshed credentials for as long as the server answers 401
        while (newCall.e().g() == w_2.l) {
            val provider = plugin.providerLazy
            // The loop ends only when the status changes or a returns false; otherwise it resends
            // indefinitely.
            if (!provider.value.a(newCall.e())) {
                return newCall
            }
            val newRequest =
                um.e_2().apply {
                    this.e(request)
                }
            plugin.mutexLazy.value.withLock { provider.value.b(newRequest) }
            // Only the new request is marked, so the attributes of the request passed in stay
            // unmarked.
            newRequest.f.d(authRequestKey, Unit)
            newCall = context.a(newRequest)
        }
        return newCall
    }
}
