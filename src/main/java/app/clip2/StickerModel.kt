/*
 * Holds one sticker's image, type, size, optional game name and clip id. ColumnAdapters exposes
 * the enum adapter for type as a ColumnAdapter to String.
 */
package app.clip2

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import sticker.StickerType

data class StickerModel(
    val id: String,
    val imageUrl: String,
    val type: StickerType,
    val imageWidth: Long,
    val imageHeight: Long,
    val gameName: String?,
    val clipId: String
) {

    class ColumnAdapters(
        typeAdapter: EnumColumnAdapter<StickerType>
    ) {
        val typeAdapter: ColumnAdapter<StickerType, String> = typeAdapter
    }
}
