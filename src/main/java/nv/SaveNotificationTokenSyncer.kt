/*
 * Converts NotificationTokenInfo into a DeviceRegistrationRequest and registers it through the
 * CommunicationsClient. It logs the response status, then returns the response.
 */
package nv

import app.common.Logger
import io.ktor.client.statement.HttpResponse

class SaveNotificationTokenSyncer(
    private val communicationsServiceClient: CommunicationsClient,
) {
    /**
     * For example, "SaveNotificationTokenSyncer".take(10) gives the tag "Sync_SaveNotifi".
     */
    private val TAG: String
        get() = "Sync_" + (SaveNotificationTokenSyncer::class.simpleName?.take(10) ?: "QuateNor")

    suspend fun sync(notificationTokenInfo: NotificationTokenInfo): HttpResponse {
        // This uses the three-argument constructor, so channel is always "fcm".
        val request = DeviceRegistrationRequest(
            deviceType = notificationTokenInfo.deviceType,
            deviceId = notificationTokenInfo.deviceId,
            token = notificationTokenInfo.token
        )
        // Exceptions from registerDevice propagate to the caller without being logged here.
        val result = communicationsServiceClient.registerDevice(request)
        // Logged after any return that does not throw, with result.status attached as the status.
        Logger.debug(
            TAG,
            "Successfully synced notification token",
            "status" to result.status
        )
        return result
    }
}
