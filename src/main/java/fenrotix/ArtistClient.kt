/*
 * Declares suspending calls for the custom stickers of one clip and the full sticker list.
 */
package fenrotix

import sticker.CustomStickersListResponse
import sticker.StickersListResponse

internal interface ArtistClient {

    suspend fun getCustomStickers(clipId: String): CustomStickersListResponse

    suspend fun getStickers(): StickersListResponse
}
