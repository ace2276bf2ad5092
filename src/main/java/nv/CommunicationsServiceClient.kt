/*
 * Implements CommunicationsClient over Ktor, sending device registration and deletion requests to
 * communicationsServiceHost. Registration uses one client derived from the auth HttpClient at
 * construction. Deletion derives a new client from the caller's login HttpClient on each call.
 * Both derived clients use the host as the default request URL and turn on expectSuccess, so
 * non-2xx responses throw instead of returning.
 */
package nv

import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.encodedPath

class CommunicationsServiceClient(
    authHttpClient: HttpClient,
    private val communicationsServiceHost: String
): CommunicationsClient
{
    private val client: HttpClient

    init
    {
        // config builds a new client from the auth client's setup. The per-request builders below
        // only set the protocol and path, so the host comes from this default.
        client = authHttpClient.config {
            expectSuccess = true
            defaultRequest { url(communicationsServiceHost) }
        }
    }

    override suspend fun deleteDevice(
        loginHttpClient: HttpClient,
        deviceId: String
    ): HttpResponse
    {
        val devicePostHttpClient = loginHttpClient.config {
            expectSuccess = true
            defaultRequest { url(communicationsServiceHost) }
        }

        val deviceDeleteRequest = HttpRequestBuilder()
        val deviceDeleteUrl = deviceDeleteRequest.url
        deviceDeleteUrl.protocol = URLProtocol.HTTPS
        // For example, deviceId "abc" yields the path /api/v3/external/devices/abc. No body is set
        // for the delete.
        deviceDeleteUrl.encodedPath = "/api/v3/external/devices/$deviceId"
        deviceDeleteRequest.method = HttpMethod.Delete

        return HttpStatement(deviceDeleteRequest, devicePostHttpClient).execute()
    }

    override suspend fun registerDevice(
        deviceRegistrationRequest: DeviceRegistrationRequest
    ): HttpResponse {
        val devicePostRequest = HttpRequestBuilder()
        val devicePostUrl = devicePostRequest.url
        devicePostUrl.protocol = URLProtocol.HTTPS
        devicePostUrl.encodedPath = "/api/v3/external/devices"

        devicePostRequest.contentType(ContentType.Application.Json)

        // Body is sent as a DeviceRegistrationRequest with its type info
        devicePostRequest.setBody(deviceRegistrationRequest)

        devicePostRequest.method = HttpMethod.Post

        // Executes with the client built in init, so the host and expectSuccess come from there.
        return HttpStatement(devicePostRequest, client).execute()
    }
}
