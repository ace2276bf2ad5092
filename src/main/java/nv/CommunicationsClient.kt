package nv

interface CommunicationsClient
{
    suspend fun registerDevice(
        deviceRegistrationRequest: DeviceRegistrationRequest
    ) : wm.c_2

    // Deletion takes a client from the caller, while registration uses the implementation's own.
    suspend fun deleteDevice(
        loginHttpClient: hm.e_2,
        deviceId: String
    ) : wm.c_2
}
