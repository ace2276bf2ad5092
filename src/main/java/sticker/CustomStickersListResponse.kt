/*
 * Deserializes a clip's sticker list, and a missing stickers key yields an empty list.
 */
package sticker

import kotlinx.serialization.Serializable

@Serializable
data class CustomStickersListResponse(
    val clipId: String,
    val stickers: List<CustomStickerResponse> = emptyList()
)
