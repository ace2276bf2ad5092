package fenrotix

import io.ktor.client.statement.HttpResponse

/**
 * All three readiness calls return HttpResponse as it stands.
 */
interface ReadinessClient {

    suspend fun requestValidTestClip(): HttpResponse

    suspend fun requestInvalidTestClip(): HttpResponse

    suspend fun requestTestMessage(): HttpResponse
}
