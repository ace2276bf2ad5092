/*
 * Serializable sticker list, where a missing stickers field decodes as empty.
 */
package sticker

import kotlinx.serialization.Serializable

@Serializable
internal data class StickersListResponse(
  val stickers: List<StickerResponse> = emptyList()
)
