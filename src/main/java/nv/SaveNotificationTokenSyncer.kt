package nv

import app.common.Logger
import wp.r_2

class SaveNotificationTokenSyncer(
    private val communicationsServiceClient: CommunicationsClient,
) {
    private val TAG: String
        get() = "Sync_" + (SaveNotificationTokenSyncer::class.simpleName?.let { r_2.p0(10, it) } ?: "QuateNor")

    suspend fun sync(notificationTokenInfo: NotificationTokenInfo): wm.c_2 {
        // Built through the three-argument constructor, so channel is always "fcm".
        val request = DeviceRegistrationRequest(
            deviceType = notificationTokenInfo.deviceType,
            deviceId = notificationTokenInfo.deviceId,
            token = notificationTokenInfo.token
        )
        val result = communicationsServiceClient.registerDevice(request)
        // Logged after any return that does not throw, with result.g() attached as the status.
        Logger.debug(
            TAG,
            "Successfully synced notification token",
            "status" to result.g()
        )
        return result
    }
}
