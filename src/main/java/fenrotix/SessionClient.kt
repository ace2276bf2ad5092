package fenrotix

import io.ktor.client.statement.HttpResponse

interface SessionClient {

    /**
     * Looks up one session by sessionId and returns HttpResponse.
     */
    suspend fun getSession(sessionId: String): HttpResponse
}
