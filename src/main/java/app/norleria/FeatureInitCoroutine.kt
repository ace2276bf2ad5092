/*
 * Asks the sticker sync handler to sync all stickers each time it is invoked; the scope, account
 * and query provider arguments are not read.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import kotlinx.coroutines.CoroutineScope
import sticker.StickerSyncType

class FeatureInitCoroutine(
    private val application: FenrotixFeature,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
        accountId: AccountId,
        session: ClipQueryProvider,
    ) {
        application.syncComponents.stickerSyncHandler.requestSync(StickerSyncType.AllStickers)
    }
}
