/*
 * Holds a device id, type and token. The two-argument constructor sets deviceType to "AND".
 */
package nv

data class NotificationTokenInfo(
    val deviceId: String,
    val deviceType: String,
    val token: String
) {
    constructor(deviceId: String, token: String): this(
        deviceId,
        deviceType = "AND",
        token
    )
}
