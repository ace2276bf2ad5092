/*
 * The contract for registering a device and deleting one by id. Deletion takes a caller-supplied
 * HttpClient.
 */
package nv

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse

interface CommunicationsClient
{
    suspend fun registerDevice(
        deviceRegistrationRequest: DeviceRegistrationRequest
    ) : HttpResponse

    suspend fun deleteDevice(
        loginHttpClient: HttpClient,
        deviceId: String
    ) : HttpResponse
}
