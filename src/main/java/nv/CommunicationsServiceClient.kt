package nv

import om.g_2
import zm.f0_2
import zm.u_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class CommunicationsServiceClient(
    authHttpClient: hm.e_2,
    private val communicationsServiceHost: String
): CommunicationsClient
{
    private val client: hm.e_2

    // Built once from authHttpClient with the service host applied; every registerDevice call
    // reuses it.
    init
    {
        client = authHttpClient.b {
            g = true
            g_2.a(this) { a(communicationsServiceHost) }
        }
    }

    override suspend fun deleteDevice(
        loginHttpClient: hm.e_2,
        deviceId: String
    ): wm.c_2
    {
        // Delete builds a new client from the caller's loginHttpClient on every call instead of
        // using the stored one.
        val devicePostHttpClient = loginHttpClient.b {
            g = true
            g_2.a(this) { a(communicationsServiceHost) }
        }

        val deviceDeleteRequest = um.e_2()
        val deviceDeleteUrl = deviceDeleteRequest.a
        deviceDeleteUrl.d(f0_2.d)
        // The device id becomes the final segment after the same base path that registration uses.
        e.f_2.u(deviceDeleteUrl, "/api/v3/external/devices/$deviceId")
        deviceDeleteRequest.c(u_2.f)

        return wm.g_2(deviceDeleteRequest, devicePostHttpClient).b()
    }

    // Needed because javaType on a KType is experimental stdlib API.
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun registerDevice(
        deviceRegistrationRequest: DeviceRegistrationRequest
    ): wm.c_2 {
        val devicePostRequest = um.e_2()
        val devicePostUrl = devicePostRequest.a
        devicePostUrl.d(f0_2.d)
        e.f_2.u(devicePostUrl, "/api/v3/external/devices")

        r.k_2.f(devicePostRequest, zm.c_2.a_2.a)

        // Body is sent as a DeviceRegistrationRequest with its type info
        devicePostRequest.d = deviceRegistrationRequest
        val bodyType = typeOf<DeviceRegistrationRequest>()
        km.d_2.a(bodyType.javaType, DeviceRegistrationRequest::class, bodyType, devicePostRequest)

        devicePostRequest.c(u_2.c)

        return wm.g_2(devicePostRequest, client).b()
    }
}
