/*
 * Describes one sticker for kotlinx.serialization: JSON keys url, width and height map onto
 * renamed properties, while gameSpecific and clipId fall back to null when the key is absent.
 */
package sticker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.sticker.StickerResponse")
data class StickerResponse(
    val id: String,
    @SerialName("url")
    val imageUrl: String,
    @SerialName("width")
    val imageWidth: Long,
    @SerialName("height")
    val imageHeight: Long,
    @SerialName("gameSpecific")
    val gameSpecific: StickerResponse.GameSpecific? = null,
    @SerialName("clipId")
    val clipId: String? = null,
) {
  /**
   * Optional nested block whose only field, gameName, also defaults to null.
   */
  @Serializable
  @SerialName("quatenor.fenrotix.sync.fenrotix.sticker.StickerResponse.GameSpecific")
  data class GameSpecific(
      @SerialName("gameName")
      val gameName: String? = null,
  )
}
