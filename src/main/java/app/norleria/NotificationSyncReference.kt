/*
 * Wraps a token syncer as a suspend function value that forwards each token info to its sync call.
 */
package app.norleria

import nv.NotificationTokenInfo
import nv.SaveNotificationTokenSyncer

class NotificationSyncReference(private val receiver: SaveNotificationTokenSyncer) : suspend (NotificationTokenInfo) -> Unit {
    override suspend operator fun invoke(tokenInfo: NotificationTokenInfo) {
        receiver.sync(tokenInfo)
    }
}
