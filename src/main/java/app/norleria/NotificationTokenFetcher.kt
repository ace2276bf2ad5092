/*
 * Pairs the install id's installId value with the given token; nothing is fetched or awaited.
 */
package app.norleria

import nv.NotificationTokenInfo
import app.installid.InstallId

object NotificationTokenFetcher {
    suspend fun fetch(
        token: String,
        installId: InstallId,
    ): NotificationTokenInfo {
        return NotificationTokenInfo(installId.installId, token)
    }
}
