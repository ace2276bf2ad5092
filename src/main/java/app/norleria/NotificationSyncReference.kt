package app.norleria

import nv.NotificationTokenInfo
import nv.SaveNotificationTokenSyncer

class NotificationSyncReference(private val receiver: SaveNotificationTokenSyncer) {
    /**
     * As an operator, the holder can be called like a function. Each call goes straight to the
     * syncer.
     */
    suspend operator fun invoke(tokenInfo: NotificationTokenInfo) {
        receiver.sync(tokenInfo)
    }
}
