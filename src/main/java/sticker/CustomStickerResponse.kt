/*
 * Deserializes a sticker whose JSON keys stickerId, width and height map to id, imageWidth and
 * imageHeight.
 */
package sticker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomStickerResponse(
    @SerialName("stickerId")
    val id: String,
    val png: String,
    @SerialName("width")
    val imageWidth: Long,
    @SerialName("height")
    val imageHeight: Long,
)
