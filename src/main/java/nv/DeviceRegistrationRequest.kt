/*
 * The serializable body for device registration. The secondary constructor fixes channel to "fcm"
 * and passes the other three fields through unchanged.
 */
package nv

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegistrationRequest(
    val channel: String,
    val deviceType: String,
    val deviceId: String,
    val token: String
) {
    constructor(
        deviceType: String,
        deviceId: String,
        token: String
    ) : this(
        channel = "fcm",
        deviceType = deviceType,
        deviceId = deviceId,
        token = token
    )
}
