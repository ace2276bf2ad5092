/*
 * Sends batches of analytics events as one JSON POST to the data router URL. Fixed app headers and
 * per-batch headers taken from the BatchKey go with each request. submit either posts once or
 * keeps posting with growing delays until an attempt succeeds or the server returns a client
 * error. Each attempt goes through postDataRouterRequest, which uses a copy of the login client
 * that treats error statuses as exceptions.
 */
package analytics2

import app.common.warnWithCause
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlin.math.min
import kotlin.math.pow

class DataRouterApiClientImpl(
    loginClient: HttpClient,
    private val appID: String,
    private val appEnvironment: String,
    private val dataRouterUrl: String = "https://datarouter.example/datarouter/api/v1/public/data"
) : BatchSubmitter {
    private val client: HttpClient
    private val logTag = "Analytics"
    private val maxRetryDelayMs = 900_000L

    init {
        // With expectSuccess set, a non-2xx response throws instead of returning, and that
        // exception is what drives the retry loop in submit.
        client = loginClient.config { expectSuccess = true }
    }

    override suspend fun submit(
        events: List<Map<String, JsonElement>>,
        key: BatchKey,
        shouldRetry: Boolean
    ): HttpResponse {
        // Without retry, any failure from the single attempt reaches the caller.
        if (!shouldRetry) return postDataRouterRequest(events, key)

        var attempts = 0
        // Keeps posting until one attempt succeeds or the server rejects the request with a
        // client error status; each other failure is logged and waited out.
        while (true) {
            try {
                return postDataRouterRequest(events, key)
            } catch (error: ClientRequestException) {
                throw error
            } catch (error: Throwable) {
                attempts += 1
                // Exponential backoff, capped at maxRetryDelayMs
                val delayMs = min((2.0.pow(attempts.toDouble()) * 1_000).toLong(), maxRetryDelayMs)
                warnWithCause(
                    logTag,
                    "Failed to send analytics event",
                    error,
                    Pair("retryingIn", delayMs)
                )
                delay(delayMs)
            }
        }
    }

    private suspend fun postDataRouterRequest(
        events: List<Map<String, JsonElement>>,
        key: BatchKey
    ): HttpResponse {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(dataRouterUrl)
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.header("AppID", appID)
        requestBuilder.header("AppEnvironment", appEnvironment)
        requestBuilder.header("UploadType", "eteventstream")
        requestBuilder.header("AppVersion", key.appVersion)
        // The user id is sent between pipe characters, for example "|42|".
        requestBuilder.header("UserID", "|${key.userId}|")
        requestBuilder.header("SessionID", key.sessionId)

        // The body has the shape {"Events":[...]}, and each event keeps the keys of its map.
        val body = Json.encodeToString(mapOf("Events" to events))
        requestBuilder.setBody(body)
        requestBuilder.method = HttpMethod.Post
        return HttpStatement(requestBuilder, client).execute()
    }
}
