/*
 * Tells general stickers apart from a clip's custom stickers.
 */
package sticker

import kotlinx.serialization.Serializable

@Serializable
enum class StickerType {
  Common,
  Custom
}
